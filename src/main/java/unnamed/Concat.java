package unnamed;

/** String concatenations of the sync's messages. */
public final class Concat {
    public static String concatStringInt(String text, int value) {
        return text + value;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
