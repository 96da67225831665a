/*
 * Waits for a first touch, decides from its distance to the center whether it grabs the outer ring
 * or the inner area, then follows that pointer and turns each move into an angle change around the
 * center. Ring drags rotate dialRotation directly, while inner drags add up into pendingHeading,
 * starting from the current heading. Each nonzero change is reported to the MotorPort held in
 * onRotate as a fraction of a full turn. When the pointer lifts or disappears, or the coroutine is
 * cancelled, the finally block publishes the pending heading's offset from the source heading and
 * clears the drag state.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.atan2

/** Tracks a pointer dragging around the center and turns its movement into rotation updates. */
class HeadingAlignCoroutine(
    val ringDragging: ValueCallback,
    val heading: ValueCallback,
    val pendingHeading: ValueCallback,
    val onRotate: ValueCallback,
    val dialRotation: PlaybackController,
    val headingSource: ValueCallback,
    val settledOffset: ValueCallback,
) {

    suspend operator fun invoke(scope: PointerScope) {
        val down = scope.awaitFirstDown()
        val size = scope.node.size
        // Center of the area, packed like a position: x in the high, y in the low 32 bits
        val center = ((((size shr 32).toInt() / 2f).toRawBits().toLong()) shl 32) or
            ((((size and 0xffffffffL).toInt() / 2f).toRawBits().toLong()) and 0xffffffffL)
        val start = down.position
        // atan2 takes y first, so the low 32 bits of start minus center come first, then the x
        // part; the angle is measured from the positive x axis.
        var angle = atan2(
            Float.fromBits((start and 0xffffffffL).toInt()) - Float.fromBits((center and 0xffffffffL).toInt()),
            Float.fromBits((start shr 32).toInt()) - Float.fromBits((center shr 32).toInt()),
        )
        // Touches in the outer ring turn the dial itself
        val onRing = OffsetMath.distance(OffsetMath.minus(start, center)) > (size shr 32).toInt() / 2f * 0.7f

        // The ring test compares the distance from the center with 0.7 of half the width, so on an
        // area 200 wide, touches farther than 70 from the center grab the ring.
        if (onRing) {
            ringDragging.value = true
        } else {
            // An inner drag seeds the pending heading from the current heading and sends a
            // zero-delta start update flagged true, timed from the down event.
            pendingHeading.value = (heading.value as Number).toFloat()
            (onRotate.value as MotorPort).update(0f, true, false, uptimeToMicros(down.uptimeMillis))
        }

        var endTime: Long? = null
        try {
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                // If the tracked pointer is missing from the event, the loop ends with no end
                // time, so the final update uses the current clock instead.
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) {
                    endTime = uptimeToMicros(change.uptimeMillis)
                    break
                }
                val position = change.position
                val newAngle = atan2(
                    Float.fromBits((position and 0xffffffffL).toInt()) - Float.fromBits((center and 0xffffffffL).toInt()),
                    Float.fromBits((position shr 32).toInt()) - Float.fromBits((center shr 32).toInt()),
                )
                // Wraps the step across the ±π seam: moving from 3.1 to -3.1 gives a raw delta of
                // -6.2, which becomes about 0.083 instead of a near-full backward turn.
                var delta = newAngle - angle
                if (delta > PI) {
                    delta -= 6.2831855f
                }
                if (delta < -PI) {
                    delta += 6.2831855f
                }
                if (delta != 0f) {
                    if (onRing) {
                        // Kotlin's % keeps the sign, so the accumulated ring rotation stays
                        // between -2π and 2π.
                        dialRotation.floatValue = (dialRotation.floatValue + delta) % 6.2831855f
                    } else {
                        // Adds the step to the pending heading, or to the current heading if no
                        // pending value exists.
                        val pending = pendingHeading.value as Float?
                        pendingHeading.value = (pending ?: (heading.value as Number).toFloat()) + delta
                    }
                    (onRotate.value as MotorPort).update(
                        (delta / 6.283185307179586).toFloat(),
                        null,
                        onRing,
                        uptimeToMicros(change.uptimeMillis),
                    )
                }
                // Consuming the change keeps other handlers from acting on it, and the new angle
                // becomes the base for the next delta.
                change.consume()
                angle = newAngle
            }
        } finally {
            val pending = pendingHeading.value as Float?
            var settled: ValueCallbackPair? = null
            // The pending heading minus the source heading is reduced modulo 2π and then shifted
            // into -π..π, so 5.0 becomes about -1.28; it is stamped with the current time in
            // microseconds.
            if (pending != null) {
                var offset = (pending - readHeading(headingSource)) % 6.2831855f
                if (offset > PI) {
                    offset -= 6.2831855f
                }
                val wrapped = if (offset < -PI) offset + 6.2831855f else offset
                settled = ValueCallbackPair(wrapped, System.nanoTime() / 1000L)
            }
            settledOffset.value = settled
            pendingHeading.value = null
            ringDragging.value = false
            // Only inner drags get the closing update with flag false, timed at the lift when
            // known.
            if (!onRing) {
                (onRotate.value as MotorPort).update(0f, false, false, endTime ?: System.nanoTime() / 1000L)
            }
        }
    }
}
