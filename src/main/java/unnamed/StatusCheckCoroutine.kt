/*
 * Runs one suspending call, runner.set with input and the FloatBits built from spec.packed, and
 * then finishes. On the first run started is set before the call. If set suspends, the resume only
 * rethrows any failure and returns Unit instead of calling set again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class StatusCheckCoroutine(
  val runner: FloatPairSetter2, val input: DensityDelegate,
  val spec: FiveSpec, completion: Continuation<*>?, val kind: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

  var started = false

  override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
    // Both kinds run the same steps. kind is only carried into copies made by create.
    return when (kind.toInt()) {
      0 -> {
        if (started) {
          o.getOrThrow()
          Unit
        } else {
          o.getOrThrow()
          val setter = runner
          val density = input
          val bits = FloatBits.of(spec.packed)
          // Set before the call because set receives this object as its continuation and may
          // resume it.
          started = true
          if (setter.set(density, bits, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
      }
      else -> {
        if (started) {
          o.getOrThrow()
          Unit
        } else {
          o.getOrThrow()
          val setter = runner
          val density = input
          val bits = FloatBits.of(spec.packed)
          started = true
          if (setter.set(density, bits, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
      }
    }
  }

  override fun create(t: Continuation<*>?, value: Any?): Continuation<*> {
    return when (kind.toInt()) {
      // create passes kind on unchanged for 0. Any other value becomes 1.
      0 -> StatusCheckCoroutine(runner, input, spec, t, 0)
      else -> StatusCheckCoroutine(runner, input, spec, t, 1)
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val h = p1 as CoroutineScope
    val t = p2 as Continuation<*>
    return when (kind.toInt()) {
      0 -> (create(t, h) as StatusCheckCoroutine).invokeSuspend(kotlin.Result.success(Unit))
      else -> (create(t, h) as StatusCheckCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }
  }
}
