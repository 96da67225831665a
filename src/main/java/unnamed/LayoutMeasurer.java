package unnamed;

/** Marks a node that measures its child itself (each declares its own measure). */
public interface LayoutMeasurer {
    /** Called with the node's coordinates once it is placed; nothing by default. */
    default void onFrame(Frame frame) {
    }
}
