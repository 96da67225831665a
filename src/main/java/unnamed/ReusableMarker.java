package unnamed;

/**
 * A marker object compared by identity (ComposeUtils.reusableMarker).
 */
public final class ReusableMarker {
    public final byte kind;

    public ReusableMarker(byte kind) {
        this.kind = kind;
    }
}
