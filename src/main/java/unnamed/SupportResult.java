package unnamed;

/** Answer of a session configuration check: 0 unknown, 1 supported, 2 not supported. */
public final class SupportResult {
    public final int code;

    public SupportResult(int code) {
        this.code = code;
    }
}
