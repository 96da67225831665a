package unnamed

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Every 500 ms, while connected, report the device count when it changed or more than 3 seconds
 *  have passed since the last report. Coroutine. */
private suspend fun SessionHost.pollConnectionStatus(scope: CoroutineScope) {
    var lastSize = -1
    var lastMillis = 0L
    while (scope.isActive) {
        val currentSize = (MidiControllers.deviceNames.value as List<*>).size
        val currentMillis = SystemClock.elapsedRealtime()
        // Rounds that aren't connected store -1, so the first connected round always reports.
        val current = if ((stateSlot.value as ConnectionStatus).state != ConnectionState.CONNECTED) {
            -1
        } else if (currentSize == lastSize && currentMillis - lastMillis <= 3000L) {
            lastSize
        } else {
            session.sendError(20, currentSize, "")
            lastMillis = currentMillis
            currentSize
        }
        delay(500L)
        lastSize = current
    }
}

/** The loop as SessionHost launches it (the completion is the launcher's and is not used). */
class ConnectionStatePoller(private val host: SessionHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.pollConnectionStatus(scope)
}
