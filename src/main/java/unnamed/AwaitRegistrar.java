package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * A job's onAwait registration (JobSupport's private onAwaitInternalRegFunc, run through the
 * job's own clause): clause object, select, param.
 */
public final class AwaitRegistrar implements Function3 {
    public static final AwaitRegistrar instance = new AwaitRegistrar();

    @Override
    public Object invoke(Object job, Object select, Object param) {
        ((CoroutineJob2) job).awaitClause().getRegFunc().invoke(job, (SelectInstance) select, param);
        return Unit.INSTANCE;
    }
}
