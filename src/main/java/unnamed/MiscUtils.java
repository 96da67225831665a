package unnamed;

/** Small shared helpers. */
public final class MiscUtils {

    /** The ordinal of a constant numbered from 1 (Kotlin's enum-as-int form): 1 gives 0. */
    public static int ordinalOf(int constant) {
        return constant - 1;
    }

    /** The two labelled numbers, e.g. (3, 2, "index: ", ", size: ") gives "index: 3, size: 2". */
    public static String formatPair(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** The two numbers as one pair, e.g. (1, 1) for a unit scale. */
    public static FloatPair floatPair(float first, float second) {
        return new FloatPair(first, second);
    }
}
