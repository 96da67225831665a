package unnamed;

/** Kotlin's throwing helpers with a message built from parts, under one name. */
public final class Logger3 {
    private Logger3() {
    }

    /** A failed check: throws IllegalArgumentException with the three parts joined. */
    public static void logMissing(Object first, Object second, Object third) {
        throw new IllegalArgumentException(String.valueOf(first) + second + third);
    }

    /** A failed check: throws IllegalStateException with the message. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Something went wrong but the caller carries on: logged as a warning. */
    public static void warn(String message) {
        android.util.Log.w("Tessera", message);
    }
}
