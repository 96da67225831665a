/*
 * Static bridge to kotlinx's scope cancellation: the scope's Job is cancelled with the given
 * cause, and a scope whose context holds no Job throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeUtils {
    /** Kotlin's CoroutineScope.cancel. */
    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
