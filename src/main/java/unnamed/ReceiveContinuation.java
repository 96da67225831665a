/*
 * Resumable frame for a suspending call on ServiceEventHandler: savedObject, consumer and savedInt
 * keep values across a suspension, and invokeSuspend stores the result and re-enters the handler
 * with this frame.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiveContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedObject;
    public InputConsumer consumer;
    public int savedInt;
    public final ServiceEventHandler handler;

    public ReceiveContinuation(ServiceEventHandler serviceEventHandler, Continuation continuation) {
        super(continuation);
        this.handler = serviceEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label tells the re-entered call that it is resuming rather than
        // starting.
        this.label |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}
