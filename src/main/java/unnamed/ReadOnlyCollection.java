/*
 * Subclasses supply only getSize and iterator, and every query here is built from those two:
 * contains and containsAll walk the iterator, and toArray hands the work to Kotlin's
 * CollectionToArray.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Base of the read-only collections: size comes from getSize(), lookups walk the iterator, and
 * every mutator throws UnsupportedOperationException.
 */
public abstract class ReadOnlyCollection implements Collection, KMappedMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        // Final, so size always agrees with getSize; subclasses change getSize, never this.
        return getSize();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean contains(Object element) {
        // A linear scan, comparing each item with Objects2.equal until the first match; an empty
        // collection gives false.
        for (Object item : this) {
            if (Objects2.equal(item, element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // One contains scan per argument element, so the cost is size times count; an empty
        // argument returns true.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final boolean add(Object element) {
        // Every mutator is final and throws before looking at its argument, so even a null or
        // empty argument fails and no subclass can enable changes.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /** The elements as "[a, b]"; the collection inside itself prints as "(this Collection)". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // The self check stops a collection that holds itself from recursing into its own
            // toString; for example 1 and this print as "[1, (this Collection)]".
            sb.append(item == this ? "(this Collection)" : String.valueOf(item));
            // The separator goes only between items, so an empty collection prints "[]" and a
            // single item prints "[a]".
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append(']').toString();
    }
}
