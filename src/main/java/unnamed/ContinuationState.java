/*
 * Continuation frame for FloatAccumulator.accumulate that keeps the resumed result and label and
 * re-enters accumulate with itself on resume.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final FloatAccumulator owner;

    public ContinuationState(FloatAccumulator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so accumulate can tell it is being resumed with
        // this frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.accumulate(0.0F, this);
    }
}
