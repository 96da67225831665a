/*
 * Iterator wrapper whose mode picks the source: mode 0 reads a MapEntryIterator, using its
 * hasEntries flag and allowing remove, while any other mode walks a plain iterator, casts each
 * element to VectorNode and rejects remove with UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final byte mode;
    /**
     * Must be set before the first call; mode 0 needs a MapEntryIterator here.
     */
    public Iterator iterator;

    public ReadOnlyIterator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return ((MapEntryIterator) iterator).hasEntries;
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return (Map.Entry) ((MapEntryIterator) iterator).next();
            default:
                return (VectorNode) iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                ((MapEntryIterator) iterator).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
