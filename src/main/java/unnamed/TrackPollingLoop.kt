/*
 * Follows one press from its first down and sorts it into one of three gestures. A press held past
 * a fixed delay becomes a long press, and vertical movement then adjusts a scale. A release before
 * that delay, inside the bounds, counts as a tap. A mostly horizontal move past the touch slop
 * starts a drag that reports root positions. Every callback and setting is read from its holder at
 * the moment it is used. The first loop classifies the press, the second runs only after a drag
 * starts, and the finally block sends closing callbacks if the gesture ends early.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max

class TrackPollingLoop(
    private val threshold: Float,
    private val visibleState: MutableValue<Any?>,
    private val zoomState: MutableValue<Any?>,
    private val frameSink: MutableValue<Any?>,
    private val listenerState: MutableValue<Any?>,
    private val busyFlag: MutableValue<Any?>,
    private val cancelSignal: MutableValue<Any?>,
    private val autoScroll: MutableValue<Any?>,
    private val outputSink: MutableValue<Any?>,
    private val hideFlag: MutableValue<Any?>,
    private val doneFlag: MutableValue<Any?>
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        val down = scope.awaitFirstDown()
        val touchSlop = scope.viewConfiguration.touchSlop
        val downPosition = down.position
        // A press still held at this time becomes a long press.
        val deadline = down.uptimeMillis + 350L
        var moved = false
        var longPressed = false
        var scale = 1.0f
        var startPosition = downPosition
        var dragging = false
        try {
            while (true) {
                // Uses the latest event's time, or the down time if there is none, so the wait
                // shrinks with each event instead of restarting. For example, a down at 1000 and
                // an event at 1200 leave 150 ms.
                val lastTime = scope.node.currentEvent.changes.firstOrNull()?.uptimeMillis ?: down.uptimeMillis
                val remaining = deadline - lastTime
                val event = if (longPressed) {
                    scope.awaitPointerEvent(EventPass.Main)
                } else {
                    // The timeout stays at least 1 ms even after the deadline has passed.
                    scope.withTimeoutOrNull(max(remaining, 1L)) { awaitPointerEvent(EventPass.Main) }
                }
                if (event == null) {
                    // Timed out while still pressed: the long press starts here.
                    val coordinates = visibleState.value as LayoutCoords? ?: return
                    longPressed = true
                    // The baseline position and scale are captured now, so later movement is
                    // measured from them.
                    startPosition = scope.node.currentEvent.changes.firstOrNull { it.id == down.id }?.position
                        ?: downPosition
                    scale = (zoomState.value as Number).toFloat()
                    (frameSink.value as (Any?) -> Unit)(
                        findRootCoords(coordinates).localBoundingBoxOf(coordinates, true)
                    )
                    continue
                }
                // Losing the tracked pointer ends the gesture.
                val change = event.changes.firstOrNull { it.id == down.id } ?: return
                val position = change.position
                val size = scope.node.boundsSize
                val inBounds = position.x >= 0f && position.x <= size.width.toFloat() &&
                    position.y >= 0f && position.y <= size.height.toFloat()

                if (longPressed) {
                    // Vertical movement after the long press changes the scale.
                    val released = change.changedToUp()
                    change.consume()
                    // Positive when the pointer moves up. With threshold 200 and y going from 500
                    // to 400, dy is 100 and the new scale is clampScale(scale + 0.5).
                    val dy = startPosition.y - position.y
                    // Half the touch slop is enough to count as movement here. Once set, moved
                    // stays true.
                    if (!moved && abs(dy) > touchSlop / 2.0f) {
                        moved = true
                    }
                    val newScale = clampScale(dy / threshold + scale)
                    if (released) {
                        if (moved) {
                            (listenerState.value as (Float, Boolean) -> Unit)(newScale, true)
                        }
                        // Cleared before returning, so the finally block skips its own busyFlag
                        // call.
                        longPressed = false
                        (busyFlag.value as (Boolean) -> Unit)(moved || !inBounds)
                        return
                    }
                    if (moved) {
                        (listenerState.value as (Float, Boolean) -> Unit)(newScale, false)
                    }
                    continue
                }

                if (change.changedToUp()) {
                    // Released before the long press: a tap inside the bounds.
                    if (!change.isConsumed && inBounds) {
                        change.consume()
                        (cancelSignal.value as () -> Unit)()
                    }
                    return
                }
                // Another handler consumed the change, so this gesture gives up.
                if (change.isConsumed) {
                    return
                }
                val delta = position - downPosition
                // A drag needs autoScroll set to true.
                if ((autoScroll.value as Boolean) &&
                    abs(delta.x) > touchSlop && abs(delta.x) > abs(delta.y)
                ) {
                    // A mainly horizontal move past the slop starts a drag.
                    change.consume()
                    val coordinates = visibleState.value as LayoutCoords? ?: return
                    dragging = true
                    (outputSink.value as (Any?) -> Unit)(coordinates.localToRoot(downPosition))
                    break
                }
            }

            while (true) {
                val dragEvent = scope.awaitPointerEvent(EventPass.Main)
                val dragChange = dragEvent.changes.firstOrNull { it.id == down.id }
                // Release or loss of the pointer ends the drag, and the normal done callback
                // follows.
                if (dragChange == null || dragChange.changedToUp()) {
                    break
                }
                dragChange.consume()
                val coordinates = visibleState.value as LayoutCoords?
                if (coordinates != null) {
                    (hideFlag.value as (Any?) -> Unit)(coordinates.localToRoot(dragChange.position))
                }
            }
            // Cleared first, so the finally block does not call doneFlag a second time.
            dragging = false
            (doneFlag.value as () -> Unit)()
        } finally {
            // Reached with longPressed still true only if the coroutine left without a release,
            // such as by cancellation or losing the pointer.
            if (longPressed) {
                (busyFlag.value as (Boolean) -> Unit)(true)
            }
            if (dragging) {
                (doneFlag.value as () -> Unit)()
            }
        }
    }
}
