package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

/**
 * Contract only: starting, cancelling, joining and completion callbacks are all left to
 * implementors.
 */
public interface CoroutineJob extends ContextElement {
    boolean start();

    boolean isActive();

    MixedHelper mixedHelper();

    boolean isCancelled();

    CancellationException cancellationException();

    ChildHandle attach(ChildWaiter childWaiter);

    void cancel(CancellationException cause);

    Registration invokeOnCompletion(Function1 handler);

    Registration registerCompletion(boolean onCancelling, boolean invokeImmediately, CompletionListener handler);

    Object join(Continuation continuation);
}
