package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The graphics-layer chain node: callback sets the layer's properties on a GraphicsLayerScope.
 * owner is the node as its element reads it (this node).
 */
public final class ai extends ObservableNode {
    public final ObservableNode owner = this;
    public Function1 callback;

    public ai(Function1 callback) {
        this.callback = callback;
    }
}
