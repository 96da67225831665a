package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Shared helpers: of(Object) makes a snapshot state, of(int) folds a composable's changed flags
 * for a restart.
 */
public final class ExactValue {
    public static MutableState of(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The same snapshot state as of(Object). */
    public static MutableState mutableStateOf(Object value) {
        return of(value);
    }

    public static int of(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same fold of a composable's changed flags, as generated restart code calls it. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same fold of a composable's changed flags for a restart. */
    public static int updatedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateMapOf. */
    public static androidx.compose.runtime.snapshots.SnapshotStateMap snapshotMap() {
        return SnapshotStateKt.mutableStateMapOf();
    }

    /** mutableStateOf. */
    public static MutableValue mutable(Object value) {
        return new MutableValue.Snapshot(value);
    }

    /** rememberUpdatedState: a remembered state set to value on every pass. */
    public static MutableValue updated(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = mutable(value);
            composer.updateRememberedValue(slot);
        }
        MutableValue state = (MutableValue) slot;
        state.setValue(value);
        return state;
    }

    /** The changed flags of a composable's restart, as of(int). */
    public static int normalize(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The changed flags of a composable's restart, as of(int). */
    public static int s(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The changed flags of a composable's restart, as of(int). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The changed flags of a composable's restart, as of(int). */
    public static int wrap(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The changed flags of a composable's restart, as of(int). */
    public static int mask(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
