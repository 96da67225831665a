/*
 * Describes a border by width, brush and shape, and turns that description into a BorderNode.
 * create builds the node and a DrawingNode whose draw block refers back to the node, and keeps the
 * DrawingNode in drawNode. update copies each field that differs onto an existing node and resets
 * its cached drawing for each changed field. equals and hashCode cover the same three fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BorderElement extends NodeFactory {
    public float width;
    public FrameUpdater brush;
    public Shape shape;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderElement)) {
            return false;
        }
        BorderElement element = (BorderElement) other;
        // width is compared through zb0.c; brush and shape are compared through Objects2.equal.
        if (!zb0.c(this.width, element.width) || !Objects2.equal(this.brush, element.brush) || !Objects2.equal(this.shape, element.shape)) {
            return false;
        }
        return true;
    }

    @Override
    public final ObservableNode create() {
        float thickness = this.width;
        FrameUpdater brush = this.brush;
        Shape shape = this.shape;
        BorderNode node = new BorderNode();
        node.width = thickness;
        node.brush = brush;
        node.shape = shape;
        // The draw lambda holds the node. The store fences keep the field writes ahead of the
        // writes that link the lambda, the layer and the drawing node together.
        DrawLambda drawLambda = new DrawLambda((byte) 13);
        drawLambda.node = node;
        VarHandle.storeStoreFence();
        DrawCacheScope layer = new DrawCacheScope();
        int defaultValue = LayoutDefaults.DEFAULT_VALUE;
        DrawingNode drawing = new DrawingNode();
        drawing.layer = layer;
        drawing.drawBlock = drawLambda;
        layer.drawingNode = drawing;
        VarHandle.storeStoreFence();
        // The drawing node is attached to the border node and also kept in drawNode, which update
        // uses to call resetDraw.
        node.attach(drawing);
        node.drawNode = drawing;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final int hashCode() {
        // A 31-based hash over the fields in order: width's hash times 31, plus brush's hash,
        // times 31, plus shape's hash.
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    @Override
    public final void update(ObservableNode node) {
        BorderNode border = (BorderNode) node;
        float thickness = this.width;
        // Each changed field calls resetDraw on its own, so a change to two fields resets the
        // drawing twice.
        if (!zb0.c(border.width, thickness)) {
            border.width = thickness;
            border.drawNode.resetDraw();
        }
        FrameUpdater brush = this.brush;
        if (!Objects2.equal(border.brush, brush)) {
            border.brush = brush;
            border.drawNode.resetDraw();
        }
        Shape shape = this.shape;
        if (!Objects2.equal(border.shape, shape)) {
            border.shape = shape;
            border.drawNode.resetDraw();
            // Only a shape change also passes the node to tu1.g.
            tu1.g(border);
        }
    }

    @Override
    public final String toString() {
        String thickness = zb0.d(this.width);
        FrameUpdater brush = this.brush;
        Shape shape = this.shape;
        return "BorderModifierNodeElement(width=" + thickness + ", brush=" + brush + ", shape=" + shape + ")";
    }
}
