package unnamed;

import java.util.NoSuchElementException;

/** next() past the end of an array iterator. */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
