package unnamed;

/**
 * A position in pixels, x in the high 32 bits and y in the low 32 bits, as float bits.
 */
public final class PackedOffset {
    public long packed;

    public PackedOffset() {
    }

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static PackedOffset of(long packed) {
        return new PackedOffset(packed);
    }
}
