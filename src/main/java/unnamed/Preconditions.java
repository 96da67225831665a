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
}
