package unnamed;

import java.util.NoSuchElementException;

/** next() past the end of an iterator. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
