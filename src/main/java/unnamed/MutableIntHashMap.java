/*
 * Adds insert-or-replace to the hash map: put probes with findIndex and replaces the value of a
 * key it finds; otherwise it grows when full, picks a slot with findEmpty and writes the tag
 * through setControl, which keeps the cloned byte in step.
 */
package unnamed;

import java.util.Arrays;

/**
 * The IntHashMap that takes puts. Slots and control bytes follow IntHashMap's layout: capacity is
 * a power of two minus one (mask), a 0xFF sentinel byte after the last slot, and the first seven
 * control bytes cloned after it, so a group read at any slot sees eight bytes. Empty is 0x80.
 */
public final class MutableIntHashMap extends IntHashMap {
    private int growthLimit;

    public MutableIntHashMap() {
        allocate(7);
    }

    private void allocate(int capacity) {
        mask = capacity;
        keys = new int[capacity];
        values = new Object[capacity];
        // Words for the slots, the sentinel, seven clones and seven spare bytes, so groupAt's read
        // of the next word stays in bounds; capacity 7 gives 2 longs and 15 gives 3.
        groups = new long[(capacity + 1 + 7 + 7) >> 3];
        Arrays.fill(groups, 0x8080808080808080L);
        writeByte(capacity, 0xFF);
        size = 0;
        // Capacity 15 takes 14 keys, and 31 takes 28.
        growthLimit = capacity == 7 ? 6 : capacity - capacity / 8;
    }

    private void writeByte(int index, int value) {
        int shift = (index & 7) << 3;
        int word = index >> 3;
        groups[word] = (groups[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private void setControl(int index, int value) {
        writeByte(index, value);
        // Writes the clone too: with mask 7, index 0 also sets byte 8, while indices from 7 up
        // rewrite their own byte.
        writeByte(((index - 7) & mask) + (7 & mask), value);
    }

    private static int hash(int key) {
        int h = Integer.hashCode(key) * -862048943;
        return h ^ h << 16;
    }

    /** The slot of key, or -1 (the probe IntHashMap.get makes). */
    private int findIndex(int key) {
        int hash = hash(key);
        int tag = hash & 0x7f;
        // The low seven bits are the tag stored in the control byte, and the rest choose the first
        // group.
        int index = hash >>> 7 & mask;
        int distance = 0;
        while (true) {
            long group = groupAt(index);
            long matched = tag * 72340172838076673L ^ group;
            long match = ~matched & matched - 72340172838076673L & 0x8080808080808080L;
            while (match != 0L) {
                int slot = (Long.numberOfTrailingZeros(match) >> 3) + index & mask;
                if (keys[slot] == key) {
                    return slot;
                }
                match &= match - 1L;
            }
            // An empty byte in the group ends the search with the key absent.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            distance += 8;
            index = index + distance & mask;
        }
    }

    private long groupAt(int index) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        // Joins two words into the eight bytes from index; at shift 0 the mask clears the high
        // word, because a Java shift by 64 leaves it unchanged.
        return groups[word + 1] << 64 - shift & -(long) shift >> 63 | groups[word] >>> shift;
    }

    /** The first empty slot on key's probe path. */
    private int findEmpty(int hash) {
        int index = hash >>> 7 & mask;
        int distance = 0;
        while (true) {
            long group = groupAt(index);
            // 0x80 counts as empty, and the 0xFF sentinel does not.
            long empty = group & ~group << 7 & 0x8080808080808080L;
            if (empty != 0L) {
                return (Long.numberOfTrailingZeros(empty) >> 3) + index & mask;
            }
            distance += 8;
            index = index + distance & mask;
        }
    }

    public final void put(int key, Object value) {
        int slot = findIndex(key);
        if (slot < 0) {
            if (size >= growthLimit) {
                int[] oldKeys = keys;
                Object[] oldValues = values;
                long[] oldGroups = groups;
                int oldCapacity = mask;
                // Reinserting through put counts size up again from the zero that allocate sets.
                allocate(oldCapacity * 2 + 1);
                for (int i = 0; i < oldCapacity; i++) {
                    // A clear high bit in the old control byte marks a filled slot.
                    if ((oldGroups[i >> 3] >> ((i & 7) << 3) & 0x80L) == 0L) {
                        put(oldKeys[i], oldValues[i]);
                    }
                }
            }
            int hash = hash(key);
            slot = findEmpty(hash);
            setControl(slot, hash & 0x7f);
            keys[slot] = key;
            size++;
        }
        values[slot] = value;
    }
}
