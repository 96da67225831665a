/*
 * Wraps a Compose MutableIntState, so composition tracks reads of the value and set causes readers
 * to recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** An int held in a snapshot state, so composition sees its changes. */
public final class Counter {
    public final MutableIntState state;

    public Counter(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /**
     * get, getIntValue, current and intValue all read this one state, so they always agree.
     */
    public final int get() {
        return state.getIntValue();
    }

    public final int getIntValue() {
        return get();
    }

    public final int current() {
        return get();
    }

    public final int intValue() {
        return get();
    }

    public final void set(int value) {
        state.setIntValue(value);
    }
}
