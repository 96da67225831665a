package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime's updateChangedFlags under its left-over short name. */
public final class ex1 {
    private ex1() {
    }

    public static int s(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
