package unnamed;

/** Small shared helpers. */
public final class MiscUtils {

    /** The ordinal of a constant numbered from 1 (Kotlin's enum-as-int form): 1 gives 0. */
    public static int ordinalOf(int constant) {
        return constant - 1;
    }
}
