package unnamed;

/** A shape as the elevation element names it. */
public interface ShapeRef extends Shape {
}
