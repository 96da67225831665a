/*
 * Handles one pointer gesture. When enabled is true, items remain and the press starts at a
 * vertical position no greater than limit, it sums the first pointer's vertical movement, takes
 * one item from owner.cacheableThumbnails once the sum reaches threshold, and consumes that
 * change. owner.active is true for the whole gesture and is reset in finally, even on
 * cancellation.
 */
package unnamed

class ItemDrainContinuation(
	val owner: FrameProcessor,
	val limit: Float,
	val threshold: Float,
	val enabled: ValueHolder<Boolean>,
) : suspend AwaitPointerScope.() -> Unit
{
	override suspend fun invoke(
		scope: AwaitPointerScope,
	) {
		val remaining = owner.cacheableThumbnails
		val active = owner.active
		val down = scope.awaitDown(false, PointerPass.Initial)
		active.value = true
		// Cleared on each new press, so every gesture may take one item again.
		owner.disabled = false
		owner.dragAmount = 0f
		try {
			// Packed positions hold the vertical component in the low 32 bits.
			val tracking = enabled.value && remaining.count > 0 &&
				Float.fromBits((down.position and 0xffffffffL).toInt()) <= limit
			var accumulated = 0f
			do {
				val event = scope.awaitEvent(PointerPass.Initial)
				val change = event.list.firstOrNull { it.id == down.id }
				if (tracking && change != null && change.pressed) {
					// The sum is signed, so upward movement subtracts: with threshold 20, deltas
					// of 12, -4 and 15 reach 23 on the third event.
					accumulated += Float.fromBits((change.positionDelta(false) and 0xffffffffL).toInt())
					if (accumulated >= threshold) {
						// At most one item is taken per gesture.
						val taken: Boolean
						if (!owner.disabled && remaining.count != 0) {
							owner.disabled = true
							remaining.count = remaining.count - 1
							taken = true
						} else {
							taken = false
						}
						if (taken) {
							change.consume()
						}
					}
				}
			} while (event.list.any { it.pressed })
		} finally {
			active.value = false
		}
	}
	
}
