package unnamed;

import java.lang.ref.WeakReference;

/** Holds its target weakly. */
public final class WeakHolder {
    public WeakReference reference;
}
