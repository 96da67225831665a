package unnamed;

public abstract class TextFormat {
    /** The value between a prefix and a suffix, as a data class prints it. */
    public static String enclose(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
