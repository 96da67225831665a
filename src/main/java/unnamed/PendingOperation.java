package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step SuspendContinuation4 resumes. */
public interface PendingOperation {
    Object execute(Object argument, Continuation continuation);
}
