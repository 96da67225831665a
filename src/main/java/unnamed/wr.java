package unnamed;

/** A timeout of a camera open: its length in milliseconds and its kind. */
public final class wr {
    public final long timeoutMillis;
    public final byte kind;

    public wr(long timeoutMillis, byte kind) {
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }
}
