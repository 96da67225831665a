package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.yield

/**
 * Sends each value to [source] together with [batchSize], then yields.
 */
class ChunkForwarder : nj0 {
  lateinit var source: lk
  var batchSize = 0

  override fun j(o: Any?, t: t30): Any? {
    val frame: ResumableContinuation =
      if (t is ResumableContinuation && (t.label and Int.MIN_VALUE) != 0) {
        t.label -= Int.MIN_VALUE
        t
      } else {
        ResumableContinuation(this, t as Continuation<*>)
      }
    val result = frame.result
    val suspended = i50.COROUTINE_SUSPENDED
    when (frame.label) {
      0 -> {
        tu1.k(result)
        val channel: lb2 = source
        // Each value is paired with the current batchSize.
        val entry = ky0(batchSize, o)
        frame.label = 1
        if (channel.a(frame, entry) === suspended) {
          return suspended
        }
      }
      1 -> tu1.k(result)
      2 -> {
        tu1.k(result)
        return vx2.a
      }
      else -> {
        wy1.j("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    // Label 2 means a resume after the yield simply returns.
    frame.label = 2
    if (tt1.k(frame) === suspended) {
      return suspended
    }
    return vx2.a
  }
}

// The short names the collector uses: its continuation parameter (nj0.j takes it as Object), the
// channel values go to (kotlinx's SendChannel) and its send with the frame, the index-value pair
// (kotlin's IndexedValue), and the coroutine markers and kotlinx's yield with the frame.
private typealias t30 = Any?
private typealias lk = SendChannel<Any?>
private typealias lb2 = SendChannel<Any?>
private typealias ky0 = IndexedValue<Any?>
@Suppress("UNCHECKED_CAST")
private fun lb2.a(continuation: Continuation<*>, value: Any?): Any? =
    (SendChannel<Any?>::send as (SendChannel<Any?>, Any?, Continuation<*>) -> Any?)(this, value, continuation)
private object i50 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
private object vx2 {
    val a: Unit get() = Unit
}
private object tt1 {
    @Suppress("UNCHECKED_CAST")
    fun k(continuation: Continuation<*>): Any? = (::yield as (Continuation<*>) -> Any?)(continuation)
}
