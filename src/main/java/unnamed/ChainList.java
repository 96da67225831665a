/*
 * Holds a chain of map entries between start and end nodes with a size count, and builds equality,
 * hashing and text by walking the entries with ChainIterator. Every iterator handed out, including
 * those made inside equals, hashCode and toString, is recorded in a WeakHashMap, which holds its
 * keys weakly, so the record does not keep them from being collected.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ChainList implements Iterable {
    public ChainNode start;
    public ChainNode end;
    public final WeakHashMap iterators;
    public int size;

    public ChainList() {
        this.iterators = new WeakHashMap();
        this.size = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ChainList)) {
            return false;
        }
        final ChainList set1 = (ChainList)object;
        // Differing sizes end the check early; otherwise entries are compared pairwise in
        // iteration order, so the same entries in another order are not equal.
        if (this.size != set1.size) {
            return false;
        }
        final ChainIterator iterator1 = (ChainIterator)this.iterator();
        final ChainIterator iterator2 = (ChainIterator)set1.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            final Map.Entry entry1 = (Map.Entry)iterator1.next();
            final Object entry2 = iterator2.next();
            if (entry1 == null && entry2 != null || entry1 != null && !entry1.equals(entry2)) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        int n = 0;
        final ChainIterator iterator = (ChainIterator)this.iterator();
        while (iterator.hasNext()) {
            // Sums the entry hashes, so the result ignores order and an empty list hashes to 0.
            n += ((Map.Entry)iterator.next()).hashCode();
        }
        return n;
    }

    @Override
    public final Iterator iterator() {
        final ChainIterator iterator = new ChainIterator();
        // The iterator starts from end, with start as its last node.
        iterator.current = this.end;
        iterator.last = this.start;
        this.iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final ChainIterator iterator = (ChainIterator)this.iterator();
        while (iterator.hasNext()) {
            sb.append(((Map.Entry)iterator.next()).toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
