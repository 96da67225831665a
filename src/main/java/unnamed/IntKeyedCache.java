package unnamed;

import java.util.HashMap;

/** Values kept by an int key. */
public final class IntKeyedCache {
    private final HashMap<Integer, Object> values = new HashMap<>();

    /** The value under key, or null. */
    public synchronized Object get(int key) {
        return values.get(key);
    }

    public synchronized void put(int key, Object value) {
        values.put(key, value);
    }
}
