package unnamed;

/** Offsets packed in a long as FloatBits packs them; box makes the object callers pass on. */
public final class Offset {
    private Offset() {
    }

    public static FloatBits box(long packed) {
        return FloatBits.of(packed);
    }
}
