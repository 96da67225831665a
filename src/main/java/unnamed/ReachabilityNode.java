package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * A completable job under a parent (kotlinx's JobImpl), under the name NeverRetryPolicy extends
 * it by: a child's failure cancels it unless a subclass says otherwise in childCancelled.
 */
public class ReachabilityNode extends JobImpl {
    public ReachabilityNode(Job parent) {
        super(parent);
    }
}
