/*
 * Continuation frame used by a suspending state machine: on resume it stores the result and calls
 * stateMachine.step again with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {

    public final StateMachine stateMachine;
    public Object result;
    public int resultFlags;
    public ChannelReceiver context;

    public ContinuationWrapper2(final StateMachine stateMachine, final Continuation frame) {
        super(frame);
        this.stateMachine = stateMachine;
    }

    // Stores the result, marks it as present and runs the next step.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits untouched. The result is stored before step
        // runs, so that step can read it.
        this.resultFlags |= Integer.MIN_VALUE;

        return this.stateMachine.step(this);
    }
}
