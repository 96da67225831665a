/*
 * Runs one suspend call on the captured Animatable that moves it to 0f: kind 0 animates there with
 * animateTo, and any other kind jumps there with snapTo. resumed is false on the first entry into
 * invokeSuspend and is set to true just before the call starts, so a resume after suspension only
 * checks the result. Each invoke builds a fresh copy through create. The value returned is Unit or
 * the suspension marker, never the animation's own result.
 */
package unnamed

import androidx.compose.animation.core.Animatable as j9
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation

/** Moves the animatable back to 0; [kind] selects animating or snapping. */
class DelayedEmitter(
    @JvmField val delay: j9<Float, AnimationVector1D>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Flipped once per copy; a copy made by create starts with it false.
     */
    @JvmField var resumed = false

    /**
     * Every kind takes the same path: make a copy, then start it with a successful Unit result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val continuation = completion as Continuation<*>
        return when (kind.toInt()) {
            0 -> (create(continuation, scope) as DelayedEmitter).invokeSuspend(kotlin.Result.success(unit))
            1 -> (create(continuation, scope) as DelayedEmitter).invokeSuspend(kotlin.Result.success(unit))
            else -> (create(continuation, scope) as DelayedEmitter).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    /**
     * Kinds 0 and 1 keep their number; any other kind becomes 2, which takes the same snapTo path
     * as 1.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val animatable = delay
        return when (kind.toInt()) {
            0 -> DelayedEmitter(animatable, completion, 0.toByte())
            1 -> DelayedEmitter(animatable, completion, 1.toByte())
            else -> DelayedEmitter(animatable, completion, 2.toByte())
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var outcome: Any? = Unit
        val animatable = delay
        when (kind.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        // A failed animation, such as one cancelled by a later animateTo or snapTo
                        // on the same Animatable, is rethrown here on resume.
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target: Float = 0.0f
                    // Set before starting because the call takes this object as its continuation;
                    // if it suspends, the later resume re-enters invokeSuspend and must take the
                    // resumed branch.
                    resumed = true
                    val move: suspend () -> Any? = { animatable.animateTo(target) }
                    // The start returns either the suspension marker or the call's own result;
                    // only the marker is passed up, and a call that finishes at once leaves
                    // outcome as Unit.
                    if (move.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target: Float = 0.0f
                    resumed = true
                    // snapTo sets the value without an animation spec, but it is still a suspend
                    // call and may suspend while it stops a running animation.
                    val snap: suspend () -> Any? = { animatable.snapTo(target) }
                    if (snap.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target: Float = 0.0f
                    resumed = true
                    val snap: suspend () -> Any? = { animatable.snapTo(target) }
                    if (snap.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
