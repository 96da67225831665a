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

    /** The same, under the deck-slot mapping's name. */
    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A bad argument, e.g. a bit count out of range: throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The same, with the message made of message and parts in order. */
    public static void fail(String message, Object... parts) {
        StringBuilder text = new StringBuilder(message);
        for (Object part : parts) {
            text.append(part);
        }
        throw new IllegalArgumentException(text.toString());
    }

    /** An index outside the list. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A failed requirement, e.g. a negative capacity: throws IllegalArgumentException. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A bad range, e.g. a start past the end: throws IllegalArgumentException with the message. */
    public static void reportFatal(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement, e.g. a negative capacity: throws IllegalArgumentException. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched no branch. */
    public static void reportUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** The same, under the enter/exit offset's name. */
    public static void unreachable() {
        reportUnreachable();
    }

    /** A failed require: throws IllegalArgumentException with the message. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The one helper here that does not throw: writes the message to the log. */
    public static void log(String message) {
        android.util.Log.d("Tessera", message);
    }
}
