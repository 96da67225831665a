package unnamed;

/** A failed argument check naming the value, under its short name. */
public final class wy1 {
    private wy1() {
    }

    public static void l(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A coroutine resumed before it was started. */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
