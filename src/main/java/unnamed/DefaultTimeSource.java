package unnamed;

/** The empty tag bundle an image from the reader carries. */
public final class DefaultTimeSource {
    public static final qq2 INSTANCE = qq2.b;

    private DefaultTimeSource() {
    }
}
