package unnamed;

import kotlin.coroutines.Continuation;

/** The suspending step ContinuationWrapper resumes. */
public interface ResumeHandler {
    Object resumeWith(Object argument, Continuation continuation);
}
