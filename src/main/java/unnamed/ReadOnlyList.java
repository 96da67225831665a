/*
 * Base for immutable lists. Every mutating List method throws UnsupportedOperationException, and
 * the query methods are built on size, iteration and element access supplied by the subclass.
 * equals, hashCode, indexOf and lastIndexOf follow the java.util.List contracts, so these lists
 * compare and hash the same as any other List holding the same elements in order. Iterators, list
 * iterators and sub-lists are views backed by this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public ReadOnlyList() {
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal to any List of the same size whose elements match pairwise in order under
     * Objects2.equal. The concrete List class does not matter.
     */
    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        int size = size();
        if (size != collection.size()) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = collection.iterator();
        for (int i = 0; i < size; i++) {
            if (!Objects2.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        // Standard List hash: the value starts at 1, and each element does h = 31*h + elementHash,
        // with null counted as 0. An empty list hashes to 1. A single element with hash 5 gives 31
        // + 5 = 36.
        int i = 1;
        for (Object obj : this) {
            i = (i * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        int i = 0;
        for (Object obj2 : this) {
            if (Objects2.equal(obj2, obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return new ArrayIterable(this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Walks backward from the end. After previous() returns a match, nextIndex() is that
        // element's index, so the last occurrence is found first.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Objects2.equal(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int i, int i2) {
        // Returns a view over the range from i (inclusive) to i2 (exclusive), not a copy.
        return new SubList2(this, i, i2);
    }

    @Override // java.util.List
    public ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }

    public ReadOnlyList(int i) {
    }
}
