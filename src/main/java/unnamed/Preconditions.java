package unnamed;

/**
 * Every helper here always throws, so none ever returns normally.
 */
public abstract class Preconditions {

    /**
     * Throws an {@link IllegalArgumentException} with the given message.
     */
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws an {@link IllegalStateException} with the given message.
     */
    public static final void requireState(String message) {
        throw new IllegalStateException(message);
    }


    /** A failed requirement: throws an {@link IllegalArgumentException} with the message. */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** next() past the end. */
    public static final void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A NaN that can't be rounded: throws an {@link IllegalArgumentException} with the message. */
    public static final void r(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An index outside a list: throws an {@link IndexOutOfBoundsException} with the message. */
    public static final void m(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A when with no matching branch. */
    public static final void d() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The same, where every case of a when is handled. */
    public static final void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A failed check without a message: throws an {@link IllegalStateException}. */
    public static final void fail() {
        throw new IllegalStateException("Check failed.");
    }

    /** A required value was null: throws a {@link NullPointerException} with the message. */
    public static final void failNull(String message) {
        throw new NullPointerException(message);
    }

    /** A resource that is neither AutoCloseable nor an ExecutorService: throws an {@link IllegalArgumentException}. */
    public static final void throwNotCloseable() {
        throw new IllegalArgumentException();
    }
}
