package unnamed;

/** A failed argument check under its short name. */
public final class lz0 {
    private lz0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
