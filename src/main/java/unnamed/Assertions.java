package unnamed;

public final class Assertions {
    /** Kotlin's require failing: an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
