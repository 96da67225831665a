package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A job's completion handler (Job.invokeOnCompletion). Kind 1 runs the action in first once the
 * job has ended, whatever the cause (TaskDispatcher3 kind 7: the sheet's dismiss after it hides).
 */
public final class CompletionRelay implements Function1 {
    public final byte kind;
    public Object first;

    public CompletionRelay(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause) {
        ((Function0) first).invoke();
        return Unit.INSTANCE;
    }
}
