/*
 * Holds two suspend loops. monitorUseCases polls scanner results every 500 ms and reports a
 * snapshot when they change. animateScroll springs from 0 toward a target and dispatches per-frame
 * deltas measured from the caller's FloatRef.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

/**
 * now is in microseconds, so 3_000_000 is three seconds. Example: levels -120 and -110 both floor
 * to -100, so no change; -60 to -80 differ by 20, over 15, so an update is sent.
 */
suspend fun monitorUseCases(store: Store, scope: CoroutineScope) {
    var lastUseCases: List<SignalEntry>? = null
    var lastChangeTime = 0L
    while (scope.isActive) {
        val useCases = store.scanner.results.state.value.map { it.second as SignalEntry }
        val now = System.nanoTime() / 1_000L
        val previous = lastUseCases
        // Report when an entry changed noticeably (level floored at -100, tolerance 15) or after three seconds
        if (previous == null || previous.size != useCases.size || previous.zip(useCases).any { (old, current) ->
                old.kind != current.kind || old.key != current.key ||
                    abs(max(old.level, -100) - max(current.level, -100)) > 15
            } || now - lastChangeTime > 3_000_000L) {
            store.onUpdate(8, 0, Utils.snapshot(useCases))
            lastUseCases = useCases
            lastChangeTime = now
        }
        delay(500)
    }
}

suspend fun animateScroll(
    controller: ScrollController,
    offset: Long,
    previous: Ref.FloatRef,
    receiver: ScrollReceiver
) {
    val target = controller.axisValue(offset)
    animate(0f, target, 0f, spring()) { value, _ ->
        controller.dispatchScroll(receiver, value - previous.element)
        previous.element = value
    }
}
