package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failed exhaustive when under its renamed name. */
public final class lb {

    public static void o() {
        throw new NoWhenBranchMatchedException();
    }

    /** first() of an empty collection. */
    public static void s() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** A cast of a type the build removed, which can't succeed. */
    public static void k() {
        throw new ClassCastException();
    }

    /** A null argument where one is required. */
    public static void g(String message) {
        throw new NullPointerException(message);
    }
}
