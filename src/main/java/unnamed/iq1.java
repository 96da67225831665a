package unnamed;

/** Orientation of a drag, a scroll or a divider. */
public enum iq1 {
    Vertical,
    Horizontal
}
