package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * A mixer pad being dragged: the pad and the column it is over, its index, its offset and the
 * columns' bounds by channel.
 */
public final class DragState {
    public MutableValue dragged;
    public MutableValue target;
    public MutableInt index;
    public MutableValue offset;
    public SnapshotStateMap bounds;
}
