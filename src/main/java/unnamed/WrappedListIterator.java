/*
 * Lets a caller step both ways through a list by forwarding every move and index query to the
 * backing iterator, while the three mutating calls always throw UnsupportedOperationException, so
 * the list cannot be changed through it.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/** A WrappedList's iterator: moves over the backing list's iterator and can't change the list. */
public final class WrappedListIterator implements ListIterator, KMappedMarker {
    public final byte kind;
    public WrappedList owner;
    /**
     * Must be assigned before the first call: the constructor leaves it null, and every read
     * method dereferences it.
     */
    public ListIterator backing;

    public WrappedListIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return backing.next();
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return backing.previous();
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    /**
     * Throws before touching backing, so the list stays untouched even when the iterator has no
     * current element.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
