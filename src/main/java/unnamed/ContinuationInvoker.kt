/*
 * Invoking it suspends on owner.runTask(), whichever variant byte the instance was built with.
 */
package unnamed

internal class ContinuationInvoker(private val owner: ContinuationOwner, private val variant: Byte) {

  suspend operator fun invoke(scope: TaskScope) {
    when (variant) {
      0.toByte() -> owner.runTask()
      else -> owner.runTask()
    }
  }
}
