package unnamed;

import java.util.Queue;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;

/**
 * The camera pipe's still-capture request control, as PageLoadContinuation kinds 3 and 4 use it: d is
 * the current camera, c the lock over e, the requests queued for a later camera. Nothing makes one
 * yet.
 */
public abstract class nl2 {
    public hz2 d;
    public Mutex c;
    public Queue e;

    /** Hands the request over to camera; its result (or the continuation's) is the submission's Deferred. */
    public abstract Object d(kl2 request, hz2 camera, Object continuation);

    /** Follows a submission to camera. */
    public abstract void a(Deferred submitted, kl2 request, hz2 camera);
}
