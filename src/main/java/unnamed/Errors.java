package unnamed;

/** Kotlin's error(message): always throws. */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's exhaustive when that matched no branch: always throws. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A problem that is only reported: logged, and the caller goes on. */
    public static void reportError(String message) {
        android.util.Log.e("Errors", message);
    }
}
