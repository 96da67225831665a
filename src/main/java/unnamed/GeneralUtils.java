package unnamed;

public final class GeneralUtils {
    /** prefix, then the number in decimal, then suffix. */
    public static String concatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** Adds the float's hash to hash, then multiplies (a step of a data class's hashCode). */
    public static int hashFloatMix(float value, int hash, int multiplier) {
        return MathUtils.hashFloatMix(value, hash, multiplier);
    }

    /** Adds the boolean's hash to hash, then multiplies (a step of a data class's hashCode). */
    public static int hashBooleanMix(int hash, int multiplier, boolean value) {
        return CodeHelpers.hashBoolean(hash, multiplier, value);
    }

    public static String h(String first, int value, String second, int value2, String third) {
        return first + value + second + value2 + third;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** Closes the resource (its failure goes to the caller). */
    public static void m(AutoCloseable resource) throws Exception {
        resource.close();
    }

    /** The three strings joined, as concat3. */
    public static String concat(String first, String second, String third) {
        return concat3(first, second, third);
    }
}
