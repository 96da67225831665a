/*
 * A map entry that also links into a ChainList. Its key and value are fixed at construction; only
 * next and previous change.
 */
package unnamed;

import java.util.Map;

/** An entry of a ChainList: its key and value, and the entries before and after it. */
public final class ChainNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public ChainNode next;
    public ChainNode previous;

    public ChainNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // The value is final, so replacing it is always refused.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChainNode)) {
            return false;
        }
        ChainNode entry = (ChainNode) other;
        // A null key or value throws a NullPointerException here.
        return key.equals(entry.key) && value.equals(entry.value);
    }

    @Override
    public final int hashCode() {
        // Keys and values equal under equals give equal hashes, since the two hashes are XORed.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
