package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step SuspendContinuation resumes. */
public interface SuspendingHandler {
    Object handle(Object argument, Continuation continuation);
}
