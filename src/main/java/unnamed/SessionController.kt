/*
 * Keeps at most one hold open through channel. acquireHold sends a new wv0 only when none is
 * pending, and releaseHold or releaseHoldNow send an xv0 that wraps that same hold, then clear it.
 * Main-context events arriving through C launch SessionHoldBody tasks, and B0 and f0 both end any
 * hold at once. pending is set only after the send returns or resumes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SessionController : vh1(), ix1 {
  lateinit var channel: ik1
  var pending: wv0? = null

  override fun C(xw: xw1, zw: zw1, l: Long) {
    // event type 4 starts the hold, 5 ends it
    if (zw == zw1.Main) when (xw.d) {
      4 -> dw2.z(w0(), null, null, SessionHoldBody(this, null, 0), 3)
      5 -> dw2.z(w0(), null, null, SessionHoldBody(this, null, 1), 3)
    }
  }

  override fun B0() {
    releaseHoldNow()
  }

  fun acquireHold(continuation: u30): Any? {
    // A frame whose sign bit is set is this method's own frame being resumed, and clearing the bit
    // restores its label. Otherwise a new frame wraps the caller's continuation.
    val frame: AcquireHoldFrame =
      if (continuation is AcquireHoldFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label -= Int.MIN_VALUE
        continuation
      } else {
        AcquireHoldFrame(this, continuation)
      }
    val result = frame.result
    val suspended = COROUTINE_SUSPENDED
    when (frame.label) {
      0 -> {
        tu1.k(result)
        if (pending == null) {
          val hold = wv0()
          // The hold is stored in the frame so the resume at label 1 can record the same object as
          // pending.
          frame.held = hold
          frame.label = 1
          if (channel.a(hold, frame) === suspended) {
            return suspended
          }
          pending = hold
        }
      }
      1 -> {
        val hold = frame.held
        tu1.k(result)
        pending = hold
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    return Unit
  }

  fun releaseHold(continuation: u30): Any? {
    val frame: ReleaseHoldFrame =
      if (continuation is ReleaseHoldFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label -= Int.MIN_VALUE
        continuation
      } else {
        ReleaseHoldFrame(this, continuation)
      }
    val result = frame.result
    val suspended = COROUTINE_SUSPENDED
    when (frame.label) {
      0 -> {
        tu1.k(result)
        // When nothing is pending, nothing is sent, so repeated releases do nothing.
        val held = pending
        if (held != null) {
          val release = xv0(held)
          frame.label = 1
          if (channel.a(release, frame) === suspended) {
            return suspended
          }
          pending = null
        }
      }
      1 -> {
        tu1.k(result)
        pending = null
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    return Unit
  }

  // Ends the hold without suspending.
  fun releaseHoldNow() {
    pending?.let {
      // channel.b is called without a continuation, so this path can run from the non-suspending
      // callbacks B0 and f0.
      channel.b(xv0(it))
      pending = null
    }
  }

  override fun f0() {
    releaseHoldNow()
  }
}
