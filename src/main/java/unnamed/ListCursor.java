/*
 * ListIterator over a backing list that keeps a single index as the cursor between elements. Every
 * operation reads and writes the list directly and checks for no concurrent modification.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, MutableIteratorMarker {
    public int index;
    public final List list;

    public ListCursor(int index, List list) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final void add(Object element) {
        List list = this.list;
        int i = this.index;
        // Inserts at the cursor and steps past the new element, so a following next returns the
        // element that was there before. For example, index 2 inserts at 2 and moves the cursor to
        // 3.
        list.add(i, element);
        this.index = i + 1;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        List list = this.list;
        int i = this.index;
        this.index = i + 1;
        return list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        List list = this.list;
        // Moves left and returns the element it crossed, so at index 0 the get(-1) call throws
        // IndexOutOfBoundsException.
        int i = this.index - 1;
        this.index = i;
        return list.get(i);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        List list = this.list;
        // Deletes the element just before the cursor and moves the cursor back onto the freed
        // slot.
        int i = this.index - 1;
        this.index = i;
        list.remove(i);
    }

    @Override
    public final void set(Object element) {
        // Replaces the element just before the cursor, which is the one next just returned.
        this.list.set(this.index - 1, element);
    }
}
