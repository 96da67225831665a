package unnamed;

/** The node of an elevation element: the shape casting the shadow and its elevation in dp. */
public final class ElevationNode extends ObservableNode {
    public ShapeRef shape;
    public float elevation;
}
