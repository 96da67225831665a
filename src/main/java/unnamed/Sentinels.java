package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

/** kotlinx's NO_VALUE marker (an initial value that is absent), internal to kotlinx. */
public final class Sentinels {
    public static final Object NO_VALUE = SharedFlowKt.NO_VALUE;
}
