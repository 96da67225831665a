package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

/**
 * A time or revision held in a snapshot state, so what reads it recomposes or redraws when it
 * moves: tick and update set the latest frame time, set a revision.
 */
public final class ClockSource {
    public final MutableLongState state = SnapshotLongStateKt.mutableLongStateOf(0L);

    public final long get() {
        return state.getLongValue();
    }

    public final void set(long value) {
        state.setLongValue(value);
    }

    public final void tick(long time) {
        set(time);
    }

    public final void update(long time) {
        set(time);
    }
}
