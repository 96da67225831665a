/*
 * Static helpers that throw on every call and never return normally.
 */
package unnamed;

public abstract class Failures {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Declared to return Void so a call can stand where a value is expected, though it always
     * throws.
     */
    public static final Void failWithIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void emptyCollection() {
        throw new java.util.NoSuchElementException();
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument that can't be (the shrunk libraries' bare IllegalArgumentException). */
    public static final void fail() {
        throw new IllegalArgumentException();
    }
}
