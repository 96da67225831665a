/*
 * Holds four suspend lambdas selected by caseId. They are: wait for a task and then pause 2000 ms;
 * flush two optional targets in order; delay 400 ms, then run a pending job and cancel its scope;
 * or run a pointer node's input handler. state is the resume label: 0 means first entry, and a
 * later label records which suspending step the frame was in, so a resume continues after that
 * step. invoke builds a fresh frame through create, which casts the payload for the case, and
 * starts it with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation

import androidx.compose.ui.input.pointer.PointerInputEventHandler

public class SuspendingInputHandler(
    @JvmField public val payload: Any?,
    completion: Continuation<*>?,
    @JvmField public val caseId: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 1 follows the first suspending call and label 2 the second. Any other nonzero value
     * makes a resume throw.
     */
    @JvmField
    public var state: Byte = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val frame = completion as Continuation<*>?
        return (create(frame, scope) as SuspendingInputHandler).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (caseId.toInt()) {
            // Any caseId above 2 is rebuilt as case 3, with the payload cast to PointerNode.
            0 -> SuspendingInputHandler(payload as StatusHolder, completion, 0.toByte())
            1 -> SuspendingInputHandler(payload as FlushPair, completion, 1.toByte())
            2 -> SuspendingInputHandler(payload as PendingJob, completion, 2.toByte())
            else -> SuspendingInputHandler(payload as PointerNode, completion, 3.toByte())
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val unit: Any? = Unit
        when (caseId.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val current = state.toInt()
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            result.getOrThrow()
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val task: Joinable = (payload as StatusHolder).task as CompletableTask
                    state = 1
                    if (task.join(this) === suspended) {
                        return suspended
                    }
                }
                // Reached on first entry when join returns directly, or on a resume from label 1.
                // Either way the frame moves on to the 2000 ms delay, and a resume from label 2
                // ends with Unit.
                state = 2
                if (Delays.delay(2000L, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            1 -> {
                val pair = payload as FlushPair
                val current = state.toInt()
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            result.getOrThrow()
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val first = pair.first
                    if (first != null) {
                        state = 1
                        first.flush()
                    }
                }
                // A null first is skipped, and a null second ends the case. flush is called
                // without this frame, so the case finishes in a single entry even though the
                // labels are set.
                val second = pair.second ?: return unit
                state = 2
                second.flush()
                return unit
            }

            2 -> {
                val job = payload as PendingJob
                val suspended = COROUTINE_SUSPENDED
                val current = state.toInt()
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            result.getOrThrow()
                            ScopeUtils.cancelScope(job.scope, null)
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    if (Delays.delay(400L, this) === suspended) {
                        return suspended
                    }
                }
                // The 400 ms delay comes first, so run starts no earlier than 400 ms after the
                // frame begins.
                state = 2
                if (job.run(this) === suspended) {
                    return suspended
                }
                // The job's scope is cancelled after run finishes, whether run returned directly
                // or through the resume from label 2.
                ScopeUtils.cancelScope(job.scope, null)
                return unit
            }

            else -> {
                val node = payload as PointerNode
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = unit
                val current = state.toInt()
                if (current != 0) {
                    if (current != 1 && current != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    val handler: PointerInputEventHandler = node.handler
                    // Only label 2 is set here. A resume with label 1 or 2 just rethrows a failure
                    // and returns Unit.
                    state = 2
                    // Calls the handler's suspending invoke with the node as its receiver, started
                    // uninterceptedly on this frame. The result is dropped unless it is the
                    // suspension marker.
                    if ((suspend { with(handler) { node.invoke() } }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
