package unnamed;

/** Helpers that always throw. */
public final class Raise {

    /** An unexpected value: IllegalArgumentException with the message followed by the value. */
    public static void illegalValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** An index outside the list: IndexOutOfBoundsException with the message. */
    public static void indexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Kotlin's TODO(): an operation not implemented. */
    public static void notImplemented() {
        throw new kotlin.NotImplementedError("An operation is not implemented.");
    }
}
