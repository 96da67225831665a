package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A job's onAwait result (JobSupport's private onAwaitInternalProcessResFunc, run through the
 * job's own clause): clause object, param, result.
 */
public final class AwaitProcessor implements Function3 {
    public static final AwaitProcessor instance = new AwaitProcessor();

    @Override
    public Object invoke(Object job, Object param, Object clauseResult) {
        return ((CoroutineJob2) job).awaitClause().getProcessResFunc().invoke(job, param, clauseResult);
    }
}
