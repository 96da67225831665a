package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The main activity's lifecycle state for code that runs without it; the update install waits
 * for RESUMED.
 */
public final class SystemExtensions {
    public static final MutableState lifecycleState = SnapshotStateKt.mutableStateOf(LifecycleState.INITIALIZED, SnapshotStateKt.structuralEqualityPolicy());
}
