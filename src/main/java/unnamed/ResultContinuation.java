/*
 * Resumption frame for a suspending DrawInvalidator.invalidate call. On resume it saves the
 * result, sets the sign bit of labelBits and calls invalidate again with itself as the
 * continuation.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Function0 owner;
    public Object result;
    public int labelBits;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set high bit lets the re-entered call tell a resumption apart from a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return DrawInvalidator.invalidate(null, null, this);
    }
}
