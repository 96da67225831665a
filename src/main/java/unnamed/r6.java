package unnamed;

/** Information about a completed frame. */
public interface r6 {
}
