package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** A bottom sheet's state: its anchored state and the specs it expands, collapses and settles with. */
public final class SheetHolder {
    public SheetState state;
    public AnimationSpec expandSpec;
    public AnimationSpec collapseSpec;
    public AnimationSpec settleSpec;

    public SheetHolder(SheetState state) {
        this.state = state;
    }
}
