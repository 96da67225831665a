/*
 * Keeps a map without entry objects: hashes holds each key's hash in ascending order, and
 * keyValues holds entry i's key at slot 2i and its value at 2i+1, so both arrays shift together on
 * every insert or removal. indexOf is the one lookup path; get, put, remove and containsKey all go
 * through it, and put reuses its negative result as the insertion point. Storage grows only in put
 * and is dropped only when the map empties. Comparing count before and after array work turns a
 * change made meanwhile into ConcurrentModificationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * A map kept in two arrays: hashes sorted ascending, one per entry, and keyValues holding each
 * entry's key and value side by side. Lookups binary-search the hash, then scan the keys of
 * equal hash. count entries are in use.
 */
public class ArrayMapBase {
    /**
     * Shared zero-length arrays let every empty map, and every map after clear, allocate nothing
     * until its first put.
     */
    private static final int[] EMPTY_INTS = new int[0];
    private static final Object[] EMPTY_OBJECTS = new Object[0];

    public int[] hashes = EMPTY_INTS;
    public Object[] keyValues = EMPTY_OBJECTS;
    /**
     * Entries in use; the arrays may be longer, and slots past count hold nothing meaningful.
     */
    public int count;

    /** The slot of key with hash, or the bitwise complement of where it would go. */
    private int indexOf(Object key, int hash) {
        int n = count;
        // With no entries the result is ~0, that is -1, meaning insert at 0.
        if (n == 0) {
            return ~0;
        }
        // binarySearch lands on any one entry of a run with equal hash, or returns a negative
        // insertion point when no key has this hash, which is passed straight back.
        int index = Arrays.binarySearch(hashes, 0, n, hash);
        if (index < 0 || Objects2.equal(key, keyValues[index << 1])) {
            return index;
        }
        // Scans forward, then backward, through the run of equal hashes; end stops one past the
        // run, so a new key goes after its equal-hash neighbours. Example: hashes [3,5,5,9] and an
        // absent key with hash 5 leave end at 3, giving ~3, that is -4.
        int end = index + 1;
        for (; end < n && hashes[end] == hash; end++) {
            if (Objects2.equal(key, keyValues[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects2.equal(key, keyValues[i << 1])) {
                return i;
            }
        }
        return ~end;
    }

    public int indexOfKey(Object key) {
        // A null key hashes as 0, both here and in put.
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    public int indexOfValue(Object value) {
        // Linear scan over the value slots only; i >> 1 turns slot 2i+1 back into entry i.
        int n = count * 2;
        for (int i = 1; i < n; i += 2) {
            if (Objects2.equal(value, keyValues[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? keyValues[(index << 1) + 1] : null;
    }

    public Object keyAt(int index) {
        return keyValues[index << 1];
    }

    public Object valueAt(int index) {
        return keyValues[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = keyValues[slot];
        keyValues[slot] = value;
        return old;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public int size() {
        return count;
    }

    public Object put(Object key, Object value) {
        int n = count;
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            // An existing key keeps its position and stored hash; only the value changes, and the
            // old one is returned.
            return setValueAt(index, value);
        }
        // Undoes the complement from indexOf, giving the position that keeps hashes sorted.
        index = ~index;
        if (n >= hashes.length) {
            // Grows to 4, then 8, then by half again.
            int size = n >= 8 ? n + (n >> 1) : n >= 4 ? 8 : 4;
            // Tracing the sizes above: counts 0, 4, 8 and 12 give capacities 4, 8, 12 and 18, and
            // keyValues always gets twice as many slots.
            hashes = Arrays.copyOf(hashes, size);
            keyValues = Arrays.copyOf(keyValues, size << 1);
            // count differing from n means the map changed during the copy, so put throws instead
            // of writing into arrays it no longer matches.
            if (n != count) {
                throw new ConcurrentModificationException();
            }
        }
        if (index < n) {
            // Shifts entries index to n-1 right by one; keyValues moves two slots per entry.
            System.arraycopy(hashes, index, hashes, index + 1, n - index);
            System.arraycopy(keyValues, index << 1, keyValues, (index + 1) << 1, (n - index) << 1);
        }
        if (n != count || index >= hashes.length) {
            throw new ConcurrentModificationException();
        }
        hashes[index] = hash;
        keyValues[index << 1] = key;
        keyValues[(index << 1) + 1] = value;
        count++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public Object removeAt(int index) {
        Object old = keyValues[(index << 1) + 1];
        int n = count;
        // Removing the only entry goes through clear, which drops the arrays entirely.
        if (n <= 1) {
            clear();
            return old;
        }
        int last = n - 1;
        if (index < last) {
            // Shifts later entries left over the removed one; the arrays keep their length.
            System.arraycopy(hashes, index + 1, hashes, index, last - index);
            System.arraycopy(keyValues, (index + 1) << 1, keyValues, index << 1, (last - index) << 1);
        }
        // Nulling the vacated last pair keeps the map from holding references to the moved key and
        // value.
        keyValues[last << 1] = null;
        keyValues[(last << 1) + 1] = null;
        if (n != count) {
            throw new ConcurrentModificationException();
        }
        count = last;
        return old;
    }

    public void clear() {
        if (count > 0) {
            hashes = EMPTY_INTS;
            keyValues = EMPTY_OBJECTS;
            count = 0;
        }
    }

    /** Equal to another ArrayMapBase or Map holding the same pairs. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        try {
            if (other instanceof ArrayMapBase) {
                ArrayMapBase map = (ArrayMapBase) other;
                if (count != map.count) {
                    return false;
                }
                for (int i = 0; i < count; i++) {
                    Object key = keyAt(i);
                    Object value = valueAt(i);
                    Object theirs = map.get(key);
                    // A null value matches only if the other map holds the key mapped to null,
                    // since get alone cannot tell an absent key from a null value.
                    if (value == null ? theirs != null || !map.containsKey(key) : !value.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }
            if (other instanceof Map) {
                Map map = (Map) other;
                if (count != map.size()) {
                    return false;
                }
                for (int i = 0; i < count; i++) {
                    Object key = keyAt(i);
                    Object value = valueAt(i);
                    Object theirs = map.get(key);
                    if (value == null ? theirs != null || !map.containsKey(key) : !value.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException e) {
            // A map that rejects this key type or null throws from get or containsKey; that counts
            // as unequal.
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Sums key hash XOR value hash per entry, the same rule java.util.Map uses, so entry order
        // does not matter and an equal Map gets the same value.
        for (int i = 0; i < count; i++) {
            Object value = keyValues[(i << 1) + 1];
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = keyAt(i);
            // A map that holds itself prints (this Map) instead of recursing forever. Example
            // output: {a=1, b=2}.
            sb.append(key == this ? "(this Map)" : key).append('=');
            Object value = valueAt(i);
            sb.append(value == this ? "(this Map)" : value);
        }
        return sb.append('}').toString();
    }
}
