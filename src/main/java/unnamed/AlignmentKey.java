package unnamed;

/** An alignment line a child reports its position of (as a baseline). */
public abstract class AlignmentKey {
}
