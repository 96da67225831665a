/*
 * Forwards every DensityScale conversion to dynamicColorDelegate, so that lateinit property must
 * be assigned before any call or Kotlin throws UninitializedPropertyAccessException. It also owns
 * a CompletableDeferred: awaitFirst suspends on it, and clearPending releases those waiters by
 * completing it with null.
 */
package unnamed

class DensityDelegate : DensityScale
{
	lateinit var dynamicColorDelegate: DensityScale
	lateinit var highlightHandler: kotlinx.coroutines.CompletableDeferred<Unit?>
	
	override fun toPx(value: Long): Float =
		dynamicColorDelegate.toPx(value)
	
	override fun roundToPx(value: Float): Int =
		dynamicColorDelegate.roundToPx(value)
	
	override fun toSize(value: Long): Long =
		dynamicColorDelegate.toSize(value)
	
	fun clearPending() {
		val vl: kotlinx.coroutines.CompletableDeferred<Unit?> = highlightHandler
		// The isActive check skips a deferred that is already completed or cancelled, so
		// clearPending can be called repeatedly.
		if (vl.isActive) {
			vl.complete(null)
		}
	}
	
	override fun density(): Float =
		dynamicColorDelegate.density()
	
	override fun toDp(value: Long): Float =
		dynamicColorDelegate.toDp(value)
	
	suspend fun awaitFirst() {
		highlightHandler.await()
	}
	
	override fun fontScale(): Float =
		dynamicColorDelegate.fontScale()
	
	override fun toSp(value: Float): Long =
		dynamicColorDelegate.toSp(value)
	
	override fun toDp(value: Int): Float =
		dynamicColorDelegate.toDp(value)
	
	override fun dpToSp(value: Float): Long =
		dynamicColorDelegate.dpToSp(value)
	
	override fun toDpSize(value: Long): Long =
		dynamicColorDelegate.toDpSize(value)
	
	override fun toPx(value: Float): Float =
		dynamicColorDelegate.toPx(value)
	
	override fun toDp(value: Float): Float =
		dynamicColorDelegate.toDp(value)
	
}
