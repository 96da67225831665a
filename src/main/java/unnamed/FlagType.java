package unnamed;

/** The unit of a packed text unit, kept in its bits 32 to 39: unspecified, sp or em. */
public final class FlagType {
    public final long type;

    public FlagType(long type) {
        this.type = type;
    }
}
