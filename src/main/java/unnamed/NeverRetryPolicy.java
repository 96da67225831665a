/*
 * Job node that declines every child cancellation by returning false from childCancelled.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class NeverRetryPolicy extends ReachabilityNode {

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public NeverRetryPolicy(Job parent) {
        super(parent);
    }

}
