/*
 * Map over the array storage inherited from ArrayMapBase. It adds entry, key and value views that
 * are each built on first request, kept in a public field and returned again on later calls. It
 * also adds bulk key checks, bulk removal and a putAll that grows storage once. The bulk
 * operations call the inherited containsKey, remove and put for each element, and read the
 * inherited count to tell whether anything changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArrayMapBase implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    @Override
    public final Set entrySet() {
        EntrySetView current = this.entrySetView;
        EntrySetView entries = current;
        if (current == null) {
            entries = new EntrySetView(this);
            this.entrySetView = entries;
        }

        return entries;
    }

    /**
     * Stops at the first key the map lacks, and returns true for an empty collection.
     */
    public final boolean containsAllKeys(Collection keys) {
        for (Object key : keys) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes every listed key and reports a change by comparing the count before and after, so
     * missing or repeated keys add nothing. For example, count 5 and keys {a, a, z} with only a
     * present ends at 4 and returns true.
     */
    public final boolean removeAllKeys(Collection keys) {
        boolean changed;
        int oldCount = this.count;
        Iterator iterator = keys.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                if (oldCount != this.count) {
                    changed = true;
                } else {
                    changed = false;
                }

                return changed;
            }

            super.remove(iterator.next());
        }
    }

    @Override
    public final Set keySet() {
        KeySetView current = this.keySetView;
        KeySetView keys = current;
        if (current == null) {
            keys = new KeySetView();
            keys.map = this;
            // The fence makes the view's map field visible before the view reference is published
            // to other threads.
            VarHandle.storeStoreFence();
            this.keySetView = keys;
        }

        return keys;
    }

    @Override
    public final void putAll(Map map) {
        int oldCount = this.count;
        // Sized as if no incoming key were already present: count 3 plus 4 entries gives 7 hash
        // slots and 14 key-value slots. With that room, the put loop below never has to grow the
        // arrays again.
        int required = oldCount + map.size();
        int expectedCount = this.count;
        // Grow storage once before inserting the entries
        if (this.hashes.length < required) {
            this.hashes = Arrays.copyOf(this.hashes, required);
            this.keyValues = Arrays.copyOf(this.keyValues, required * 2);
        }

        if (this.count == expectedCount) {
            Iterator iterator = map.entrySet().iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                Map.Entry entry = (Map.Entry) iterator.next();
                this.put(entry.getKey(), entry.getValue());
            }
        } else {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final Collection values() {
        ValuesView current = this.valuesView;
        ValuesView values = current;
        if (current == null) {
            values = new ValuesView();
            values.map = this;
            VarHandle.storeStoreFence();
            this.valuesView = values;
        }

        return values;
    }
}
