package unnamed;

/** A node's interaction setting as SwitchFunction kinds 0 and 1 compare it: the old and the new one. */
public interface Previous {
    boolean isEnabled();
}
