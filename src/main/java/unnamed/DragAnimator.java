package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** What animates an anchored drag: state.offsetState is its offset (NaN while not yet known). */
public final class DragAnimator {
    /** The drag's offset state. */
    public static final class OffsetHolder {
        public final MutableFloatState offsetState;

        public OffsetHolder(MutableFloatState offsetState) {
            this.offsetState = offsetState;
        }
    }

    public final OffsetHolder state;

    public DragAnimator(OffsetHolder state) {
        this.state = state;
    }
}
