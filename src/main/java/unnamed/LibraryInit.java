package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 19 is the "library" task started with the app: it builds the library (LibraryFactory kind
 * 14) on the task's own thread.
 */
public final class LibraryInit implements Function0 {
    public final byte kind;

    public LibraryInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppState.library();
        return Unit.INSTANCE;
    }
}
