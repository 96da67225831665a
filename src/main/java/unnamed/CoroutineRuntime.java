package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * kotlinx.coroutines' job and thread-context helpers under the names CoroutineJob2 calls: the
 * marker of a completion still waiting for children, and the thread context a coroutine's body
 * runs in (set before, restored after).
 */
public abstract class CoroutineRuntime {
    public static final Object COMPLETING_PENDING = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
