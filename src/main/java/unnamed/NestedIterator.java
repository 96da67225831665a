package unnamed;

import java.util.Iterator;

/**
 * The inner iterator a SequenceIterator of kind 1 or 2 hands hasNext and next to.
 */
public interface NestedIterator extends Iterator {
}
