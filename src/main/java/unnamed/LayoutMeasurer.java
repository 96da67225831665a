package unnamed;

/** Marks a node that measures its child itself (each declares its own measure). */
public interface LayoutMeasurer {
}
