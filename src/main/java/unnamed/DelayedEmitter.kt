package unnamed

/** Moves the animatable back to 0; [kind] selects animating or snapping. */
class DelayedEmitter(
    @JvmField val delay: j9,
    completion: t30?,
    @JvmField val kind: Byte
) : bq2(2, completion), do0 {
    @JvmField var resumed = false

    /**
     * Every call works on a fresh copy from o, so one instance can be invoked repeatedly without
     * sharing resumed.
     */
    override fun d(scope: Any?, completion: Any?): Any? {
        val unit = vx2.a
        val continuation = completion as t30
        return when (kind.toInt()) {
            0 -> (o(continuation, scope) as DelayedEmitter).q(unit)
            1 -> (o(continuation, scope) as DelayedEmitter).q(unit)
            else -> (o(continuation, scope) as DelayedEmitter).q(unit)
        }
    }

    override fun o(completion: t30?, value: Any?): t30 {
        val animatable = delay
        return when (kind.toInt()) {
            // The copy keeps the animatable and kind, and resumed starts as false.
            0 -> DelayedEmitter(animatable, completion, 0.toByte())
            1 -> DelayedEmitter(animatable, completion, 1.toByte())
            else -> DelayedEmitter(animatable, completion, 2.toByte())
        }
    }

    override fun q(result: Any?): Any? {
        var outcome: Any? = vx2.a
        val animatable = delay
        when (kind.toInt()) {
            0 -> {
                val suspended = i50.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        tu1.k(result)
                    } else {
                        wy1.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    tu1.k(result)
                    val target: Float = 0.0f
                    // Set before the call so a resumption after suspension takes the first branch
                    // and only finishes.
                    resumed = true
                    // Kind 0 moves the animatable to 0 through j9.a with argument 14. Kinds 1 and
                    // 2 both use d(0f) and behave identically.
                    if (j9.a(animatable, target, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                // COROUTINE_SUSPENDED while the move is still running, otherwise Unit.
                return outcome
            }
            1 -> {
                val suspended = i50.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        tu1.k(result)
                    } else {
                        wy1.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    tu1.k(result)
                    val target: Float = 0.0f
                    resumed = true
                    if (animatable.d(target, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = i50.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        tu1.k(result)
                    } else {
                        wy1.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    tu1.k(result)
                    val target: Float = 0.0f
                    resumed = true
                    if (animatable.d(target, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
