/*
 * Handles one press. When enabledFlag is false, it emits key index + 16 with 1.0 until all
 * pointers lift, then emits 0.0 in finally, even on cancellation. Otherwise it calls emitStep if
 * otherFlag is set and then waits for release. With index 2, the emitted key is 18.
 */
package unnamed

class StepEmitContinuation(
	val index: Int,
	val enabledFlag: ValueHolder<Boolean>,
	val otherFlag: ValueHolder<Boolean>,
	val emitter: ValueHolder<(Int, Float) -> Unit>,
) : suspend AwaitPointerScope.() -> Unit
{
	override suspend fun invoke(
		scope: AwaitPointerScope,
	) {
		scope.awaitDown()
		if (!enabledFlag.value) {
			emitter.value(index + 16, 1.0f)
			try {
				// Wait until every pointer is released.
				do {
					val event = scope.awaitEvent(PointerPass.Main)
				} while (event.list.any { it.pressed })
			} finally {
				emitter.value(index + 16, 0.0f)
			}
			return
		}
		if (otherFlag.value) {
			emitStep(index, emitter)
		}
		do {
			val event = scope.awaitEvent(PointerPass.Main)
		} while (event.list.any { it.pressed })
	}
	
}
