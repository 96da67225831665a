package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Measures like a box and passes the largest size it may take, in dp, on to the state its
 * content was composed with.
 */
public final class ConstraintsPolicy implements NodePolicy {
    public final MutableState state;
    public final BoxPolicy box;

    public ConstraintsPolicy(MutableState state, BoxAlignment alignment) {
        this.state = state;
        this.box = new BoxPolicy(alignment, true);
    }

    @Override
    public final long measure(Node node, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        float density = node.density();
        float width = maxWidth == Node.INFINITY ? Float.POSITIVE_INFINITY : Math.round(maxWidth / density);
        float height = maxHeight == Node.INFINITY ? Float.POSITIVE_INFINITY : Math.round(maxHeight / density);
        ConstraintsScope current = (ConstraintsScope) state.getValue();
        if (current.maxWidth != width || current.maxHeight != height) {
            state.setValue(new ConstraintsScope(width, height, current.modifier));
        }
        return box.measure(node, minWidth, maxWidth, minHeight, maxHeight);
    }
}
