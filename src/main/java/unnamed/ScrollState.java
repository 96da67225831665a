package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A scroll position: a (also offset) is the value, f (also maxOffset) its maximum, b the size
 * shown along the scroll axis, c the content's full size along it, d whether it is scrolling.
 */
public class ScrollState {
    public final Counter a;
    public final Counter offset;
    public final Counter f;
    public final Counter maxOffset;
    public final Counter b = new Counter(0);
    public final Counter c = new Counter(0);
    public final MutableState d = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public ScrollState(int initial) {
        this.a = new Counter(initial);
        this.offset = a;
        this.f = new Counter(Integer.MAX_VALUE);
        this.maxOffset = f;
    }
}
