package unnamed;

/** A text size or spacing packed as TextUnits packs it, boxed where an object is passed on. */
public final class TextUnitValue {
    public final long packed;

    private TextUnitValue(long packed) {
        this.packed = packed;
    }

    public static TextUnitValue box(long packed) {
        return new TextUnitValue(packed);
    }

    public static long unitType(long unit) {
        return TextUnits.typeOf(unit);
    }

    public static float rawValue(long unit) {
        return TextUnits.rawValue(unit);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitValue && ((TextUnitValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
