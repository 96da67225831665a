package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** A pending bring-into-view request, resumed once its bounds are in view. */
public final class Slot2 {
    public CancellableContinuation continuation;
}
