/*
 * Carries a shape reference and an elevation. create builds an ElevationNode with both values, and
 * update overwrites both on an existing node without checking whether they changed, so each update
 * replaces the values.
 */
package unnamed;

final class ElevationElement extends NodeFactory {
    public final ShapeRef shape;
    public final float elevation;

    public ElevationElement(ShapeRef shape, float elevation) {
        super();
        this.shape = shape;
        this.elevation = elevation;
    }

    @Override
    public final ObservableNode create() {
        ElevationNode node = new ElevationNode();
        node.shape = this.shape;
        node.elevation = this.elevation;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElevationElement)) {
            return false;
        }
        ElevationElement element = (ElevationElement) other;
        // shape is compared by reference, while hashCode uses shape.hashCode. elevation is
        // compared with !=, so two NaN elevations count as different.
        if (this.shape != element.shape || this.elevation != element.elevation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // shape's hash times 31, plus elevation's hash.
        return Float.hashCode(this.elevation) + (this.shape.hashCode() * 31);
    }

    @Override
    public final void update(ObservableNode node) {
        ElevationNode elevationNode = (ElevationNode) node;
        elevationNode.shape = this.shape;
        elevationNode.elevation = this.elevation;
    }
}
