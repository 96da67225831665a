package unnamed;

/** String joins under their renamed names. */
public final class ir0 {

    public static String f(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** (hash + the boolean's hash) times multiplier (a step of a data class's hashCode). */
    public static int c(int hash, int multiplier, boolean value) {
        return CodeHelpers.hashBoolean(hash, multiplier, value);
    }
}
