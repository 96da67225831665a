package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** The suspension marker (kotlin's COROUTINE_SUSPENDED) under the name the nodes use. */
public final class CoroutineSignals {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSignals() {
    }
}
