package unnamed;

import androidx.compose.runtime.MutableFloatState;

/**
 * A mixer pad being dropped: the pad, the column it came from, its index, its size, its scale
 * while it settles, and whether it shows.
 */
public final class DropState {
    public MutableValue item;
    public MutableValue source;
    public MutableInt index;
    public MutableValue size;
    public MutableFloatState scaleX;
    public MutableFloatState scaleY;
    public MutableValue visible;
}
