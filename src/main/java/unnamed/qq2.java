package unnamed;

/** The tags a capture carries; b is the empty bundle. */
public final class qq2 {
    public static final qq2 b = new qq2();
}
