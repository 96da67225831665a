/*
 * Starts action on the owner's main scope and main dispatcher through dw2.m, then waits for the
 * resulting deferred inside withTimeout using the stored limit, all as one suspendable step.
 * started tells invokeSuspend whether this is the first entry or a resume after the timed wait. On
 * a resume, result carries either the awaited value or the failure, such as the timeout's
 * exception.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeout

import kotlin.coroutines.Continuation

/** Starts the action asynchronously and awaits it within a time limit. */
class TimedLaunch(
    @JvmField val owner: CoroutineBridge,
    @JvmField val action: Function1<Any?, Any?>,
    timeoutMillis: Long,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started = false
    /**
     * The limit in milliseconds passed to withTimeout; create passes it on unchanged.
     */
    @JvmField val delayMillis: Long = timeoutMillis

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as TimedLaunch).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        // Copies are rebuilt from the stored limit, so every invocation gets the same limit.
        val timeout = delayMillis
        return TimedLaunch(owner, action, timeout, completion)
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val wasStarted = started
        if (wasStarted) {
            if (wasStarted) {
                result.getOrThrow()
                // On resume the awaited value is the outcome; getOrThrow rethrows any failure,
                // including a timeout.
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val launchOwner = owner
        val context = launchOwner.mainDispatcher
        val deferred = dw2.m(launchOwner.mainScope, context, ProbeFn(action, null, 21.toByte()), 2)
        val timeout = delayMillis
        val awaitBlock = ProbeFn(deferred, null, 22.toByte())
        // Set before the wait starts, since a suspension resumes into invokeSuspend with this
        // object as the continuation.
        started = true
        val outcome = yw1.p(timeout, awaitBlock, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}

// The launch's blocks (ProbeFn): kind 21 runs the action (a suspend block taking only its
// continuation), kind 22 awaits the deferred result.
@Suppress("UNCHECKED_CAST")
private fun ProbeFn(target: Any?, completion: Continuation<*>?, kind: Byte): Function2<Any?, Any?, Any?> {
    val block: suspend CoroutineScope.() -> Any? = when (kind.toInt()) {
        // The action is called with the block's continuation and must return either its result or
        // the suspension marker.
        21 -> { { suspendCoroutineUninterceptedOrReturn<Any?> { (target as Function1<Any?, Any?>).invoke(it) } } }
        else -> { { (target as Deferred<Any?>).await() } }
    }
    // On the JVM, a suspend lambda with a receiver also implements Function2 of receiver and
    // continuation, and this cast relies on that.
    return block as Function2<Any?, Any?, Any?>
}

// kotlinx's withTimeout with the caller's continuation.
private object yw1 {
    @Suppress("UNCHECKED_CAST")
    fun p(timeMillis: Long, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Any? = { withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?) }
        // Returns the block's value if it finishes without suspending; otherwise it returns the
        // suspension marker, and the caller is resumed later.
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
