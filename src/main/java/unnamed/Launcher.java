package unnamed;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

/** kotlinx.coroutines' parallelism check under the name DefaultDispatcher calls. */
public final class Launcher {
    private Launcher() {
    }

    /** Throws IllegalArgumentException when parallelism is below 1. */
    public static void checkParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }
}
