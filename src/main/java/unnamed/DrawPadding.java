package unnamed;

/** The padding around what an overscroll effect draws. */
public interface DrawPadding {
}
