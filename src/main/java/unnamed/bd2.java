package unnamed;

/** A shape under the short name the graphics-layer elements and ComposeUtils give it. */
public interface bd2 extends Shape {
}
