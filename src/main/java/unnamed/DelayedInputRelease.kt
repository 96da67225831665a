/*
 * Runs a block from the scope through Timeouts.runWithin with a 1500 ms delay. Afterwards it
 * releases the owner's input, unless the mode is PreventUserInput. The release happens on success,
 * on failure and after a resume, and invoke always starts a fresh frame with a Unit result.
 */
package unnamed

import java.util.Objects

public class DelayedInputRelease(
    @JvmField public val owner: InputOwner,
    @JvmField public val scope: ScopeHolder,
    @JvmField public val inputPolicy: InputMode,
    completion: CoroutineFrame?,
) : CoroutineLambda(1, completion), LambdaOf1 {
    @JvmField
    public var state: Byte = 0

    override fun invoke(completion: Any?): Any? {
        val frame = completion as CoroutineFrame?
        return DelayedInputRelease(owner, scope, inputPolicy, frame).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // Label 0 is the first entry, and labels 1 and 2 are accepted as resumes. This frame only
        // ever sets 2.
        val current = state.toInt()
        if (current != 0) {
            if (current != 1 && current != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                if (inputPolicy != InputMode.PreventUserInput) {
                    owner.release()
                }
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                val block = LambdaBlock(scope, null, 23.toByte())
                state = 2
                val pt = PointerCancelEvent(this, Objects.requireNonNull(context))
                // The event carries this frame and its non-null coroutine context. The 1500 ms
                // delay is set on it before it is handed to runWithin along with the block.
                pt.delayMillis = 1500L
                if (Timeouts.runWithin(pt, block) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                if (inputPolicy != InputMode.PreventUserInput) {
                    owner.release()
                }
                throw e
            }
        }
        // Input is handed back unless it is meant to stay blocked
        if (inputPolicy != InputMode.PreventUserInput) {
            owner.release()
        }
        return UnitValue.INSTANCE
    }
}
