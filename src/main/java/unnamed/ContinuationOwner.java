package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a camera continuation; CameraSessionCoroutine stage 1 closes it. Only the member that
 * stage calls is declared here; the rest of the class is still to be written from its callers.
 */
public abstract class ContinuationOwner {
    public abstract void close(boolean immediate);

    /** The suspending step SuspendingContinuation2 resumes. */
    public abstract Object resumeStep(Object value, Continuation continuation);
}
