/*
 * Handles the finish of one input future of a combiner held in oc1. The value for index is written
 * into the combiner's list T, and failures are routed by the combiner's U flag. The shared counter
 * V counts down, and the run that brings it to zero hands a copy of the list to X.a. Several
 * instances share one oc1, and its list and counter are the state they share.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCombiner implements Runnable {
    public oc1 combiner;
    public ListenableFuture inputFuture;
    public int index;

    @Override
    public final void run() {
        final oc1 localcombiner = combiner;
        final int localIndex = index;
        final Future localInputFuture = inputFuture;
        boolean hadError = localcombiner.U;
        AtomicInteger localRemainingCount = localcombiner.V;
        ArrayList localValues = localcombiner.T;

        // When the combiner is already done or its list is null, nothing is stored and V is not
        // decremented; only U is passed on at the end.
        if (!localcombiner.isDone() && localValues != null) {
            try {
                uc2.h("Tried to set value from future which is not done", localInputFuture.isDone());
                Object value = pf1.H(localInputFuture);
                localValues.set(localIndex, value);
            } catch (CancellationException cancellationException) {
                // Cancellation and ordinary failures reach the combiner only when U is set, while
                // an Error always goes to X.c.
                if (hadError) {
                    localcombiner.cancel(false);
                }
            } catch (ExecutionException exception) {
                if (hadError) {
                    localcombiner.X.c(exception.getCause());
                }
            } catch (RuntimeException runtimeException) {
                if (hadError) {
                    localcombiner.X.c(runtimeException);
                }
            } catch (Error error) {
                localcombiner.X.c(error);
            } finally {
                int remaining = localRemainingCount.decrementAndGet();
                boolean negativeOrZero = remaining >= 0;
                uc2.h("Less than 0 remaining futures", negativeOrZero);
                // The last finished input completes the combined future
                if (remaining == 0) {
                    ArrayList finalValues = localcombiner.T;
                    if (finalValues == null) {
                        uc2.h(null, localcombiner.isDone());
                    } else {
                        // The list is copied, so later writes to T do not change what X.a
                        // receives.
                        localcombiner.X.a(new ArrayList<>(finalValues));
                    }
                }
            }
            return;
        }
        uc2.h("Future was done before all dependencies completed", hadError);
    }
}
