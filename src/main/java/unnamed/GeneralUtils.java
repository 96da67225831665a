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
}
