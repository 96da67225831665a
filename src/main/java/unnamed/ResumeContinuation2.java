/*
 * Resumes a suspended ServiceEventHandler call. invokeSuspend saves the resumed result, sets the
 * top bit of stateFlags, and calls the handler again with a null first argument and this
 * continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final ServiceEventHandler coroutine;

    public ResumeContinuation2(ServiceEventHandler coroutine, Continuation continuation) {
        super(continuation);
        this.coroutine = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return coroutine.invoke(null, this);
    }
}
