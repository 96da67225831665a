/*
 * Base for read-only iterators over the first size slots of an array. reset repoints the array,
 * limit and cursor together, hasNext compares index with size, and subclasses supply next.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, MappedMarker {
    public int size;
    public int index;
    public Object[] elements = new Object[0];

    public final void reset(Object[] elements, int size, int index) {
        this.elements = elements;
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
