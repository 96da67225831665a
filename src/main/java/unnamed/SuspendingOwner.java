package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step SuspendingCall resumes. */
public interface SuspendingOwner {
    Object invokeCall(Object argument, Continuation continuation);
}
