package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step ResumeContinuation resumes. */
public interface SuspendingTarget {
    Object invokeSuspending(Object argument, Continuation continuation);
}
