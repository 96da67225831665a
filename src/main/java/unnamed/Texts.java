package unnamed;

public final class Texts {
    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
