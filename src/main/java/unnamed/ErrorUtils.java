package unnamed;

/** Failed checks: each throws, with the message the caller gives. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The message is prefix followed by name, e.g. ("Preview", "missing for ") gives "missing for Preview". */
    public static void fail(String name, String prefix) {
        throw new IllegalStateException(prefix + name);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalStateFor(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void j(String message) {
        throw new IllegalStateException(message);
    }

    /** A key or value of a type that can't be saved: the message is the three parts joined. */
    public static void report(String before, Object value, String after) {
        throw new IllegalArgumentException(before + value + after);
    }
}
