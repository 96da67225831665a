/*
 * Unless skipStart is set, submits a ServiceEventHandler built from the scope and request to the
 * scheduler's flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class JobStarter(
    private val skipStart: Boolean,
    private val config: FadeScheduler,
    private val request: RepeatingAction,
) {
    suspend fun start(scope: CoroutineScope) {
        if (skipStart) return
        config.flow.submit(ServiceEventHandler(scope, request))
    }
}
