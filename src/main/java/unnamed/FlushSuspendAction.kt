/*
 * Flushes the target once, as a two-argument suspend lambda. invoke builds a fresh frame through
 * create and runs it: the first entry calls flush and returns Unit, and a resume only rethrows a
 * stored failure. Case 0 and case 1 run the same body.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

public class FlushSuspendAction(
    @JvmField public val target: FlushTarget,
    completion: Continuation<*>?,
    @JvmField public val caseId: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    public var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val frame = completion as Continuation<*>?
        return (create(frame, scope) as FlushSuspendAction).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (caseId.toInt()) {
            // Any caseId other than 0 is rebuilt as 1. The scope passed in is not kept.
            0 -> FlushSuspendAction(target, completion, 0.toByte())
            else -> FlushSuspendAction(target, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val flushTarget = target
        if (started) {
            if (!started) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            started = true
            flushTarget.flush()
        }
        return Unit
    }
}
