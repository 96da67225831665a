/*
 * Shows an ArrayMap's contents as a set of entries without copying them: size reads the map's
 * count, the iterator walks slots 0 to count - 1, and each entry it hands out reads and writes the
 * map at its slot index. Entries hold the index, not the key, so an entry read after the map's
 * slots change sees whatever now sits at that index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** An ArrayMap's entries as a set; each entry reads and writes its slot of the map. */
public final class EntrySetView extends AbstractSet {
    public final ArrayMap map;

    public EntrySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Starts before the first slot; next advances it first, so after a next it names the
            // slot just returned.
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
                index++;
                removable = true;
                final int slot = index;
                return new Map.Entry() {
                    @Override
                    public Object getKey() {
                        return map.keyAt(slot);
                    }

                    @Override
                    public Object getValue() {
                        return map.valueAt(slot);
                    }

                    @Override
                    public Object setValue(Object value) {
                        return map.setValueAt(slot, value);
                    }

                    @Override
                    public boolean equals(Object other) {
                        return other instanceof Map.Entry && Objects2.equal(getKey(), ((Map.Entry) other).getKey())
                                && Objects2.equal(getValue(), ((Map.Entry) other).getValue());
                    }

                    @Override
                    public int hashCode() {
                        Object key = getKey();
                        Object value = getValue();
                        // Key hash XOR value hash, null counting as 0, as Map.Entry requires, so
                        // these entries match other maps' entries in hash sets; key hash 6 and
                        // value hash 3 give 5.
                        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                    }

                    @Override
                    public String toString() {
                        return getKey() + "=" + getValue();
                    }
                };
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                // Stepping index back one makes the following next return the same slot number
                // again, and clearing removable stops a second remove before another next.
                map.removeAt(index--);
                removable = false;
            }
        };
    }
}
