package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * What SuspendingInputHandler 2 finishes 400 ms after its end: the last step runs once, then the
 * scope is cancelled. A guest session (SessionHost) is one.
 */
public interface PendingJob {
    CoroutineScope getScope();

    Object run(SuspendLambda continuation);
}
