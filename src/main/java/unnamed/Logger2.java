package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throwing helpers (require, error, exhaustive when) under one name. */
public final class Logger2 {
    private Logger2() {
    }

    /** A failed check: throws IllegalArgumentException with the message. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** As reportError, the message being the four parts joined. */
    public static void reportErrorWith(Object first, String second, Object third, String fourth) {
        throw new IllegalArgumentException(String.valueOf(first) + second + third + fourth);
    }

    /** first() of an empty collection. */
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** A when that matched no branch. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
