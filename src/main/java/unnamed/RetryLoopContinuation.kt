package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private suspend fun ShapeSpec.retryLoop(first: Boolean) {
    // On a first run that has not started yet, wait before entering the loop
    if (first && phase.value == 0) {
        delay(3000)
    }
    do {
        // Suspends until style turns true; exits once it is false 500 ms later.
        snapshotFlow { style.value }.first { it }
        delay(500)
    } while (style.value)
    if (!first) {
        phase.value = 0
    } else if (phase.value == 0) {
        phase.value = 1
    }
}
