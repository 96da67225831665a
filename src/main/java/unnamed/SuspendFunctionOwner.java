package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step ContinuationWrapper3 resumes. */
public interface SuspendFunctionOwner {
    Object call(Continuation continuation);
}
