package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

public final class DeviceStates {
    /** The flow collected as a state of this composition, read through MutableValue. */
    public static MutableValue collect(StateFlow flow, Composer composer) {
        return new MutableValue.Of(SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
}
