package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * One key and value of a map, as PairIterator hands them out; map is the iterator of the map it
 * came from. The value read and set is mutableValue, which starts as the stored value.
 */
public final class MutableEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public ReadOnlyIterator map;
    public Object mutableValue;

    public MutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return mutableValue;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = mutableValue;
        mutableValue = newValue;
        return old;
    }

    /** Equal to any map entry with an equal key and value, as Map.Entry requires. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(key, entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return key + "=" + getValue();
    }
}
