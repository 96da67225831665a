/*
 * Runs when a waited-on child finishes. It tries to wait on the next child of the finishing job,
 * closes the child list, and tries once more. Only after that does it finalize the job state and
 * run the after-completion step.
 */
package unnamed;
import kotlinx.coroutines.JobSupport;

public final class RetryingCompletion extends ErrorReporter {
    public JobSupport coordinator;
    public FinishingState task;
    public ChildNode fallbackNode;
    public Object payload;

    public final boolean isCancellable() {
        return false;
    }

    public final void onFailure(Throwable cause) {
        JobSupport coord = this.coordinator;
        FinishingState t = this.task;
        ChildNode node = this.fallbackNode;
        Object payload = this.payload;


        // If waiting succeeds, another handler takes over, so this one returns.
        ChildNode sibling = JobSupport.nextChild(node);
        if (sibling != null) {
            if (coord.tryWaitForChild(t, sibling, payload)) {
                return;
            }
        }

        // Close the list, then look once more for a child to wait on
        t.list.close(2);


        // Looks again from the same node after the close.
        ChildNode sibling2 = JobSupport.nextChild(node);
        if (sibling2 != null) {
            if (coord.tryWaitForChild(t, sibling2, payload)) {
                return;
            }
        }


        // Reached only when neither look found a child that could be waited on.
        coord.afterCompletion(coord.finalizeState(t, payload));
    }
}
