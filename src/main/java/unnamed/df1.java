/*
 * Iterates a gf1's keys by scanning its slot arrays: index always rests on the next present slot
 * or at length, so hasNext is one comparison. It snapshots modCount and throws
 * ConcurrentModificationException on a mismatch, and remove deletes through the map and takes the
 * new count.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the held keys of a gf1 in slot order and fails fast when the map changes outside it.
 * The kind byte is kept as given.
 */
public final class df1 implements Iterator {
    public final gf1 map;
    public final byte kind;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public df1(gf1 map, byte kind) {
        this.map = map;
        this.kind = kind;
        this.expectedModCount = map.modCount;
        // Skipping here makes hasNext correct before the first next; for example, with present
        // false then true, index starts at 1.
        skipEmpty();
    }

    private void skipEmpty() {
        while (index < map.length && !map.present[index]) {
            index++;
        }
    }

    @Override
    public final boolean hasNext() {
        return index < map.length;
    }

    @Override
    public final Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (index >= map.length) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        Object key = map.keys[lastIndex];
        skipEmpty();
        return key;
    }

    @Override
    public final void remove() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.k(lastIndex);
        lastIndex = -1;
        // Resyncs so this iterator's own removal is not reported as an outside change.
        expectedModCount = map.modCount;
    }
}
