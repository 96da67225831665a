package unnamed

/**
 * Both caseId values behave the same. On the first run it flushes once and returns Unit; it never
 * suspends.
 */
public class FlushSuspendAction(
    @JvmField public val target: FlushTarget,
    completion: CoroutineFrame?,
    @JvmField public val caseId: Byte,
) : CoroutineLambda(2, completion), LambdaOf2 {
    @JvmField
    public var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as TaskScope
        val frame = completion as CoroutineFrame?
        return (create(frame, scope) as FlushSuspendAction).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame {
        return when (caseId.toInt()) {
            0 -> FlushSuspendAction(target, completion, 0.toByte())
            else -> FlushSuspendAction(target, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val flushTarget = target
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            started = true
            // The return value of flush is not checked, and nothing waits on it.
            flushTarget.flush()
        }
        return UnitValue.INSTANCE
    }
}
