package unnamed;

/** Information about a camera image. */
public interface ex0 {
    /** The timestamp. */
    long c();
}
