package unnamed

/** Starts the action asynchronously and awaits it within a time limit. */
class TimedLaunch(
    @JvmField val owner: TimedLaunchOwner,
    @JvmField val action: pn0,
    timeoutMillis: Long,
    completion: t30?
) : bq2(2, completion), do0 {
    @JvmField var started = false
    @JvmField val delayMillis: Short = timeoutMillis.toInt().toShort()

    override fun d(scope: Any?, completion: Any?): Any? {
        return (o(completion as t30, scope) as TimedLaunch).q(vx2.a)
    }

    override fun o(completion: t30?, value: Any?): t30 {
        // Copies are rebuilt from the stored Short, so every invocation gets the same limit.
        val timeout = delayMillis.toLong()
        return TimedLaunch(owner, action, timeout, completion)
    }

    override fun q(result: Any?): Any? {
        val suspended = i50.COROUTINE_SUSPENDED
        val wasStarted = started
        if (wasStarted) {
            if (wasStarted) {
                tu1.k(result)
                return result
            }
            wy1.j("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        tu1.k(result)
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
