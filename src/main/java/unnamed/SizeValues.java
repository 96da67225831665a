package unnamed;

public final class SizeValues {
    /** A size of 0 by 0, packed as a PackedOffset is. */
    public static final Long ZERO = 0L;
}
