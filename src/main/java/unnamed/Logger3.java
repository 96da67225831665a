package unnamed;

/** Kotlin's throwing helpers with a message built from parts, under one name. */
public final class Logger3 {
    private Logger3() {
    }

    /** A failed check: throws IllegalArgumentException with the three parts joined. */
    public static void logMissing(Object first, Object second, Object third) {
        throw new IllegalArgumentException(String.valueOf(first) + second + third);
    }
}
