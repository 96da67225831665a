/*
 * A cursor index sits between elements: next reads at index and then advances, and previous steps
 * back and then reads, so a call to previous right after next returns the same element.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/** A list iterator over a ReadOnlyList by index; it can't change the list. */
public final class ReadOnlyListIterator implements ListIterator, KMappedMarker {
    public final ReadOnlyList list;
    /**
     * Ranges over 0..size; nextIndex returns it and previousIndex returns one less, which is -1 at
     * the start.
     */
    public int index;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        this.list = list;
        // The start may equal size, as for any list iterator.
        this.index = CollectionUtils.checkPositionIndex(index, list);
    }

    @Override
    public boolean hasNext() {
        // Asks the list for its size on every call rather than keeping a copy.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: from index 2 this returns element 2 and leaves index at 3.
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from index 3 this moves to 2 and returns element 2, the one next had just
        // returned.
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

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
