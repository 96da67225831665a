/*
 * A function object whose result depends on kind, and whose target must be set before invoke is
 * called. Kind 0 shows the target and returns a new holder that wraps it. Any other kind runs the
 * target's timer and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class ActionHandler implements Function1 {
    public final byte kind;
    public ActionTarget target;

    public ActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActionTarget target = this.target;
        switch (i) {
            case 0:
                EventData data = (EventData) obj;

                target.show();
                TargetHolder holder = new TargetHolder((byte) 1);
                holder.target = target;
                // The fence orders the holder's field write before the holder is returned.
                VarHandle.storeStoreFence();
                return holder;
            default:
                ObserverHolder observer = (ObserverHolder) obj;
                ActionListener listener = target.listener;
                // getClass() forces a null check on the listener before the timer runs.
                listener.getClass();
                target.timer.execute();
                return Unit.INSTANCE;
        }
    }

    /** The continuation intercepted by its context's dispatcher (kotlin's intercepted()). */
    public static kotlin.coroutines.Continuation intercept(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
