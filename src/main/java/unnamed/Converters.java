package unnamed;

/** Boxes a packed value where an object is passed on. */
public final class Converters {
    public static PackedPair of(long packed) {
        return PackedPair.of(packed);
    }
}
