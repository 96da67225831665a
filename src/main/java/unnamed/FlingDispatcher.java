package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending fling step DelegatingContinuation resumes. */
public interface FlingDispatcher {
    Object dispatchFling(long consumed, long available, Continuation continuation);
}
