package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

/**
 * Declares what a job element of a coroutine context offers: starting it, querying its state,
 * cancelling it, attaching children, registering completion handlers and a join that takes a
 * Continuation.
 */
public interface CoroutineJob extends CoroutineContext.Element {
    boolean start();

    boolean isActive();

    MixedHelper mixedHelper();

    boolean isCancelled();

    CancellationException cancellationException();

    ChildHandle attachChild(ChildJob child);

    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(Function1 handler);

    /**
     * Unlike invokeOnCompletion, this takes two flags alongside the handler.
     */
    DisposableHandle registerCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    Object join(Continuation continuation);
}
