package unnamed;

/**
 * The measure policy of a box: children stacked and aligned; with propagateMin the box's minimum
 * size is passed on to them. Children that match the parent's size are measured last, at the box's
 * size.
 */
public final class BoxPolicy implements NodePolicy {
    public final BoxAlignment alignment;
    public final boolean propagateMin;

    public BoxPolicy(BoxAlignment alignment, boolean propagateMin) {
        this.alignment = alignment;
        this.propagateMin = propagateMin;
    }

    @Override
    public final long measure(Node node, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int width = minWidth, height = minHeight;
        for (Node child : node.children) {
            if (child.element(12) != null) {
                continue;
            }
            child.measure(propagateMin ? minWidth : 0, maxWidth, propagateMin ? minHeight : 0, maxHeight);
            width = Math.max(width, child.width);
            height = Math.max(height, child.height);
        }
        for (Node child : node.children) {
            if (child.element(12) != null) {
                child.measure(width, width, height, height);
            }
            ModifierElement own = child.element(13);
            BoxAlignment placed = own != null ? (BoxAlignment) own.action : alignment;
            child.x = placed.horizontal.align(child.width, width);
            child.y = placed.vertical.align(child.height, height);
        }
        return (long) width << 32 | height;
    }
}
