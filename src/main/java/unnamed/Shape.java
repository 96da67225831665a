package unnamed;

/**
 * A shape that gives the outline of a box of a size (packed width and height) for a layout
 * direction and density. ShapeFactory's kinds are shapes.
 */
public interface Shape {
    ComposeUtils createOutline(long size, LayoutDirection direction, DensityScale density);
}
