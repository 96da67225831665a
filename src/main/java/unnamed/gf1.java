package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Keys in insertion order, each in its own slot; a removed key leaves an empty slot that
 * iteration skips. a0 is the number of keys, f0 the shared empty instance, which is read-only.
 */
public final class gf1 {
    public static final gf1 f0;
    static {
        gf1 empty = new gf1(0);
        empty.readOnly = true;
        f0 = empty;
    }

    public Object[] keys;
    /** Each slot's value, as a map entry (HashMapEntry) writes it; null until the first write. */
    public Object[] values;
    public boolean[] present;
    public final HashMap slots = new HashMap();
    // Slots handed out so far, removed ones included.
    public int length;
    public int a0;
    public int modCount;
    public boolean readOnly;

    public gf1(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        keys = new Object[capacity];
        present = new boolean[capacity];
    }

    /** Throws when this instance may not change. */
    public final void c() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The same as c, under the name a map entry (HashMapEntry) calls. */
    public final void checkMutable() {
        c();
    }

    /**
     * Adds key and returns its new slot; a key already held is left as it is and -(slot)-1 is
     * returned.
     */
    public final int a(Object key) {
        c();
        Object found = slots.get(key);
        if (found != null) {
            return -((Integer) found) - 1;
        }
        if (length == keys.length) {
            grow();
        }
        int slot = length++;
        keys[slot] = key;
        present[slot] = true;
        slots.put(key, slot);
        a0++;
        modCount++;
        return slot;
    }

    // Drops the empty slots when at least half are empty, otherwise doubles the room.
    private void grow() {
        if (length - a0 > 0 && (length - a0) * 2 >= length) {
            int to = 0;
            slots.clear();
            for (int from = 0; from < length; from++) {
                if (present[from]) {
                    keys[to] = keys[from];
                    if (values != null) {
                        values[to] = values[from];
                    }
                    present[to] = true;
                    slots.put(keys[to], to);
                    to++;
                }
            }
            Arrays.fill(keys, to, length, null);
            if (values != null) {
                Arrays.fill(values, to, length, null);
            }
            Arrays.fill(present, to, length, false);
            length = to;
            return;
        }
        int capacity = Math.max(8, keys.length * 2);
        keys = Arrays.copyOf(keys, capacity);
        if (values != null) {
            values = Arrays.copyOf(values, capacity);
        }
        present = Arrays.copyOf(present, capacity);
    }

    /** The slot of key, or -1 when it is not held. */
    public final int g(Object key) {
        Object found = slots.get(key);
        return found == null ? -1 : (Integer) found;
    }

    /** Removes the key in slot. */
    public final void k(int slot) {
        c();
        slots.remove(keys[slot]);
        keys[slot] = null;
        if (values != null) {
            values[slot] = null;
        }
        present[slot] = false;
        a0--;
        modCount++;
    }

    public final boolean containsKey(Object key) {
        return slots.containsKey(key);
    }

    public final boolean isEmpty() {
        return a0 == 0;
    }

    public final void clear() {
        c();
        Arrays.fill(keys, 0, length, null);
        if (values != null) {
            Arrays.fill(values, 0, length, null);
        }
        Arrays.fill(present, 0, length, false);
        slots.clear();
        length = 0;
        a0 = 0;
        modCount++;
    }
}
