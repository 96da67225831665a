/*
 * Exposes one slot of a gf1 map's parallel keys and values arrays as a Map.Entry, addressed by
 * index. Every key or value access first compares the map's modCount with the count captured when
 * the entry was obtained. If the map has been modified since, the access throws
 * ConcurrentModificationException. setValue also requires the map to pass checkMutable. The values
 * array may be absent, in which case setValue allocates it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class HashMapEntry implements Map.Entry, TimedTrack {
    public gf1 map;
    public int expectedModCount;
    public int index;

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException(
                    "The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Any Map.Entry with equal key and value counts as equal, not only another HashMapEntry.
     */
    public boolean equals(final Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;

            return Objects2.areEqual(entry.getKey(), this.getKey())
                    && Objects2.areEqual(entry.getValue(), this.getValue());
        } else {
            return false;
        }
    }

    public Object getKey() {
        this.checkForComodification();
        return this.map.keys[this.index];
    }

    public Object getValue() {
        this.checkForComodification();
        Object[] values = this.map.values;
        // The getClass call dereferences the array, so reading a value before any values array
        // exists throws NullPointerException.
        values.getClass();
        return values[this.index];
    }

    /**
     * Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counting as 0.
     */
    public int hashCode() {
        Object key = this.getKey();
        int k = 0;
        int i = key != null ? key.hashCode() : 0;
        Object value = this.getValue();
        if (value != null) {
            k = value.hashCode();
        }

        return i ^ k;
    }

    public Object setValue(Object newValue) {
        this.checkForComodification();
        gf1 backingMap = this.map;
        backingMap.checkMutable();
        Object[] values = backingMap.values;
        if (values == null) {
            // The lazily created values array matches the keys array's length, so every key index
            // has a value slot.
            int capacity = backingMap.keys.length;
            if (capacity < 0) {
                Logger2.warn("capacity must be non-negative.");
                return null;
            }

            values = new Object[capacity];
            backingMap.values = values;
        }

        int index = this.index;
        // Returns the previous value, which is null for a freshly allocated array.
        Object result = values[index];
        values[index] = newValue;
        return result;
    }

    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
