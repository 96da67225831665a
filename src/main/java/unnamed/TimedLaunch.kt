package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

/** Starts the action asynchronously and awaits it within a time limit. */
class TimedLaunch(
    @JvmField val owner: TimedLaunchOwner,
    @JvmField val action: Function1<Any?, Any?>,
    timeoutMillis: Long,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started = false
    @JvmField val delayMillis: Short = timeoutMillis.toInt().toShort()

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as TimedLaunch).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        // Copies are rebuilt from the stored Short, so every invocation gets the same limit.
        val timeout = delayMillis.toLong()
        return TimedLaunch(owner, action, timeout, completion)
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val wasStarted = started
        if (wasStarted) {
            if (wasStarted) {
                result.getOrThrow()
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val launchOwner = owner
        val context = launchOwner.context
        // The action is started in owner.scope with owner.context. Only the wait on its result
        // goes through yw1.p with the timeout.
        val deferred = dw2.m(launchOwner.scope, context, ProbeFn(action, null, 21.toByte()), 2)
        val timeout = delayMillis.toLong()
        val awaitBlock = ProbeFn(deferred, null, 22.toByte())
        // Set before yw1.p so a resumption returns yw1.p's result unchanged.
        started = true
        val outcome = yw1.p(timeout, awaitBlock, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
