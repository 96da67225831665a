/*
 * The map uses open addressing with linear probing. findIndex walks from the hash's home slot
 * until it meets the key or an empty byte. findInsertIndex puts a new key in the first empty or
 * removed slot, rebuilding the arrays first when the slots ever taken would pass seven eighths of
 * capacity. Removed slots become 0xFE rather than empty, and only a rebuild clears them.
 */
package unnamed;

/**
 * The program's own hash map in androidx.collection's scatter layout: keys and values in parallel
 * arrays, one metadata byte per slot (below 128: taken; 0x80: empty; 0xFE: removed; 0xFF: the
 * sentinel after the last slot), eight bytes to a long. ValueRegistry walks the arrays directly.
 */
public final class ValueTable {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    private int used;

    public ValueTable() {
        allocate(7);
    }

    private void allocate(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        // There is one byte per slot plus the sentinel byte; for capacity 7, (7+1)/8+1 = 2 longs.
        metadata = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        setByte(capacity, 0xFF);
        size = 0;
        used = 0;
    }

    private int getByte(int index) {
        return (int) (metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF;
    }

    private void setByte(int index, int value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(Object key) {
        // A null key hashes to 0. The bits above the lowest seven pick the home slot, and the
        // lowest seven are stored as the slot's metadata tag, so most non-matching keys are
        // skipped without calling equals.
        int h = key == null ? 0 : key.hashCode() * -862048943;
        return h ^ (h << 16);
    }

    /** The slot holding key, or -1. */
    public final int findIndex(Object key) {
        int capacity = keys.length;
        int h = hash(key);
        int index = (h >>> 7) % capacity;
        for (int probe = 0; probe < capacity; probe++) {
            int b = getByte(index);
            if (b == 0x80) {
                return -1;
            }
            if (b == (h & 0x7F) && java.util.Objects.equals(keys[index], key)) {
                return index;
            }
            index = index + 1 == capacity ? 0 : index + 1;
        }
        return -1;
    }

    /** The slot of key if present; else a slot is taken for it and -(slot)-1 returned. */
    public final int findInsertIndex(Object key) {
        int found = findIndex(key);
        if (found >= 0) {
            return found;
        }
        // used counts slots ever filled from empty, so removed slots still count toward the limit.
        // With capacity 7, the seventh new key sees used 6, and 56 > 49 triggers a rebuild: since
        // 6*2+8 > 7, the new capacity is 15. When size is small, the rebuild keeps the same
        // capacity and only drops removed slots.
        if ((used + 1) * 8 > keys.length * 7) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            allocate(size * 2 + 8 > oldKeys.length ? oldKeys.length * 2 + 1 : oldKeys.length);
            for (int i = 0; i < oldKeys.length; i++) {
                if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFF) < 128) {
                    set(oldKeys[i], oldValues[i]);
                }
            }
        }
        int capacity = keys.length;
        int h = hash(key);
        int index = (h >>> 7) % capacity;
        // This stops at the first empty or removed slot; the load limit always leaves one.
        while (getByte(index) < 128) {
            index = index + 1 == capacity ? 0 : index + 1;
        }
        // Reusing a removed slot leaves used unchanged, because that slot was counted when it was
        // first filled.
        if (getByte(index) == 0x80) {
            used++;
        }
        setByte(index, h & 0x7F);
        size++;
        // The negative result tells set the key is new; the -index-1 form keeps slot 0 distinct
        // from a found slot 0.
        return -index - 1;
    }

    public final Object get(Object key) {
        int index = findIndex(key);
        return index >= 0 ? values[index] : null;
    }

    public final void set(Object key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            index = -index - 1;
        }
        keys[index] = key;
        values[index] = value;
    }

    public final Object remove(Object key) {
        int index = findIndex(key);
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        keys[index] = null;
        values[index] = null;
        // Marking the slot removed instead of empty lets probes for keys stored past it keep
        // going.
        setByte(index, 0xFE);
        size--;
        return old;
    }
}
