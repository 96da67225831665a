package unnamed;

/** A position (x and y as two float bit patterns, x high) boxed where an object is passed on. */
public final class OffsetValue {
    public final long packed;

    private OffsetValue(long packed) {
        this.packed = packed;
    }

    public static OffsetValue fromPacked(long packed) {
        return new OffsetValue(packed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetValue && ((OffsetValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
