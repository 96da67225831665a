package unnamed;

public abstract class TextUnitTypes {
    public static boolean matches(long type, long other) {
        // Unit types are plain longs, so equal types compare equal.
        return type == other;
    }
}
