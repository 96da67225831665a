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

    /** first() or last() of an empty vector. */
    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** A state that must not happen: throws IllegalStateException with the message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check: throws IllegalArgumentException with the three parts joined. */
    public static void reportKey(Object first, Object second, Object third) {
        throw new IllegalArgumentException(String.valueOf(first) + second + third);
    }

    /** A bad bundle value: prefix, type, middle and key joined, closed by the character quote. */
    public static void logError(int quote, String type, String middle, String key, String prefix) {
        throw new IllegalArgumentException(prefix + type + middle + key + (char) quote);
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed precondition (compose's checkPrecondition): throws IllegalStateException with the message. */
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
