/*
 * An iterable view of one group in a SlotStore, starting at startIndex.
 */
package unnamed;

import java.util.Iterator;

public final class ListSlice implements GroupSource, Iterable, ReadOnlyMarker {

    public SlotStore list;

    public int startIndex;

    public int expectedModCount;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ListSlice) && ((ListSlice) obj).startIndex == this.startIndex && ((ListSlice) obj).expectedModCount == this.expectedModCount && ((ListSlice) obj).list == this.list;
    }

    @Override
    public final int hashCode() {
        return (this.list.hashCode() * 31) + this.startIndex;
    }

    @Override
    public final Iterator iterator() {
        SlotStore store = this.list;
        // Iterating after the store's version has moved away from expectedModCount is reported as
        // a concurrent change.
        if (store.version != this.expectedModCount) {
            SlotUtils.reportConcurrentChange();
        }
        int i = this.startIndex;
        store.checkGroup(i);
        // Iterates the group's children: for a group at 4 with size 3, the range runs from index 5
        // up to the bound 7.
        return new GroupIterator(store, i + 1, SlotUtils.groupSize(i, store.groups) + i);
    }
}
