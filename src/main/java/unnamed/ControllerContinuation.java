/*
 * Continuation carrying a controller's suspended state. On resumption, invokeSuspend stores the
 * resumed value in result, sets label's sign bit and calls controller.execute again with itself
 * and a null first argument.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public OpenRequest request;
    public Object result;
    public int label;
    public Object first;
    public final Controller controller;
    public String tag;

    public ControllerContinuation(Controller controller, Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return controller.execute(null, this);
    }
}
