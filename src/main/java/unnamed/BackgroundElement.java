/*
 * Element that creates and updates a BackgroundNode from a color, an optional brush and a shape,
 * always with alpha 1. create fills a fresh node and leaves its draw size unknown. update rewrites
 * an existing node, so equal elements, compared on the same three values that feed hashCode, can
 * reuse it.
 */
package unnamed;

final class BackgroundElement extends NodeFactory {
    public final Shape shape;
    public final long color;
    public final FrameUpdater brush;

    /**
     * Bit 1 of mask replaces color with Color.Unspecified and bit 2 clears the brush; mask 3
     * applies both defaults.
     */
    public BackgroundElement(long color, FrameUpdater brush, Shape shape, int mask) {
        color = (mask & 1) != 0 ? Color.Unspecified : color;
        brush = (mask & 2) != 0 ? null : brush;
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final ObservableNode create() {
        final BackgroundNode backgroundNode = new BackgroundNode();
        backgroundNode.backgroundColor = this.color;
        backgroundNode.painter = this.brush;
        backgroundNode.alpha = 1.0f;
        backgroundNode.contentScale = this.shape;
        // Packed NaN/NaN: size not yet known
        backgroundNode.drawSize = 9205357640488583168L;
        return backgroundNode;
    }

    @Override
    public final boolean equals(Object obj) {
        BackgroundElement other = null;
        if (obj instanceof BackgroundElement) {
            other = (BackgroundElement) obj;
        }
        return other != null && ColorUtils.colorEquals(this.color, other.color) && Objects2.areEqual(this.brush, other.brush) && Objects2.areEqual(this.shape, other.shape);
    }

    @Override
    public final void update(ObservableNode expressionNode) {
        final BackgroundNode backgroundNode = (BackgroundNode) expressionNode;
        backgroundNode.backgroundColor = this.color;
        backgroundNode.painter = this.brush;
        backgroundNode.alpha = 1.0f;
        // Shape invalidation runs only when the shape actually changes, while draw invalidation
        // runs on every update because color or brush may differ.
        if (!Objects2.areEqual(backgroundNode.contentScale, this.shape)) {
            backgroundNode.contentScale = this.shape;
            NodeInvalidation.invalidateShape(backgroundNode);
        }
        FragmentLookupTable.invalidateDraw(backgroundNode);
    }

    @Override
    public final int hashCode() {
        int colorSpace = Color.colorSpaceId;
        // Hash mixes color, then the brush (0 when null), then the fixed alpha 1.0 through
        // mixHash, and finally adds the shape's hash, so shape must be non-null.
        int hashCode = Long.hashCode(this.color) * 31;
        FrameUpdater brush = this.brush;
        return this.shape.hashCode() + SQLiteP256r1.mixHash(1.0f, (hashCode + (brush != null ? brush.hashCode() : 0)) * 31, 31);
    }
}
