package unnamed;

public abstract class TextUtil {
    /** The value between a prefix and a suffix, as a data class prints it. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
