package unnamed

/** Yields the values of [source] until it returns null. */
class ObserverPump(@JvmField val source: nn0, completion: t30?) : i42(2, completion), do0 {
    @JvmField var pending: Any? = null
    @JvmField var resumed = false
    @JvmField var observer: Any? = null

    override fun d(scope: Any?, completion: Any?): Any? {
        return (o(completion as t30, scope) as ObserverPump).q(vx2.a)
    }

    override fun o(completion: t30?, value: Any?): t30 {
        val pump = ObserverPump(source, completion)
        // The value passed in becomes the ob2 that each polled value is handed to.
        pump.observer = value
        return pump
    }

    override fun q(result: Any?): Any? {
        val suspended = i50.COROUTINE_SUSPENDED
        val wasResumed = resumed
        val scope: ob2
        if (wasResumed) {
            if (!wasResumed) {
                wy1.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val last = pending
            scope = observer as ob2
            tu1.k(result)
            if (last == null) {
                return vx2.a
            }
        } else {
            tu1.k(result)
            scope = observer as ob2
        }
        while (true) {
            // Polls source until it returns null. Each non-null value goes to scope.b with this as
            // the continuation, and the pump suspends until it is resumed.
            val next = source.a()
            if (next != null) {
                observer = scope
                // Saved together with resumed so the next resume polls again from the loop.
                pending = next
                resumed = true
                scope.b(this, next)
                return suspended
            }
            break
        }
        return vx2.a
    }
}
