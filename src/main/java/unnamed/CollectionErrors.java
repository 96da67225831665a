/*
 * Throws a NoSuchElementException with no message, for lookups that find nothing.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
