package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * A capture session (camera-pipe): j guards t, its state, and p, the camera device it is created
 * on; h is its scope.
 */
public abstract class hv {
    public final Object j = new Object();
    public dv t;
    public Object p;
    public CoroutineScope h;

    /** Disconnects the session from its camera. */
    public abstract void k();

    /** Creates the capture session on p; ev kind 0 runs it. */
    public abstract Object createSession(Continuation continuation);
}
