/*
 * Presents an ArrayMap's keys as a Set that reads the map directly, so size, membership and
 * iteration follow its current entries. Removal through the set finds the key's index with
 * indexOfKey, and removal through the iterator uses the index it has reached; both go through
 * removeAt.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An ArrayMap's keys as a set; removing a key removes its entry. */
public final class KeySetView extends AbstractSet {
    public ArrayMap map;

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // index is the position of the key last returned, -1 before the first call to next.
            int index = -1;
            boolean removable;

            @Override
            public boolean hasNext() {
                return index + 1 < map.count;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                removable = true;
                return map.keyAt(++index);
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                // Stepping index back makes the next call read this position again, which now
                // holds the key after the removed one if the map closes the gap; clearing
                // removable rejects a second remove before next.
                map.removeAt(index--);
                removable = false;
            }
        };
    }
}
