/*
 * The view reads entries by index through valueAt. The iterator's remove deletes the entry it last
 * returned and steps index back by one, so the next call reads the same position again.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An ArrayMap's values as a collection; removing a value removes its entry. */
public final class ValuesView extends AbstractCollection {
    public ArrayMap map;

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public boolean contains(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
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
                return map.valueAt(++index);
            }

            @Override
            public void remove() {
                // Only one remove is allowed per next; a second call throws until next runs again.
                if (!removable) {
                    throw new IllegalStateException();
                }
                map.removeAt(index--);
                removable = false;
            }
        };
    }
}
