package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A wait for capture request number a, completed through b once that request ends. */
public final class qz2 {
    public final long a;
    public final CompletableDeferred b;

    public qz2(long a, CompletableDeferred b) {
        this.a = a;
        this.b = b;
    }
}
