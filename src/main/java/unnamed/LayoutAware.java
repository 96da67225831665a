package unnamed;

/** A node told of its coordinates once it is placed. */
public interface LayoutAware {
    void markDirty(Frame frame);
}
