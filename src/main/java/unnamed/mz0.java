package unnamed;

/** A failed argument check under its short name. */
public final class mz0 {
    private mz0() {
    }

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
