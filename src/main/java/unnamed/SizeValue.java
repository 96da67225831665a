package unnamed;

/** A size (width and height as two float bit patterns, width high) boxed where an object is passed on. */
public final class SizeValue {
    public final long packed;

    private SizeValue(long packed) {
        this.packed = packed;
    }

    public static SizeValue fromPacked(long packed) {
        return new SizeValue(packed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
