package unnamed;

import java.util.HashMap;

/** A map from int keys to values. */
public final class gk1 {
    public final HashMap<Integer, Object> entries;

    public gk1(int capacity) {
        this.entries = new HashMap<>(Math.max(capacity, 1));
    }

    /** Sets the value of key. */
    public void g(int key, Object value) {
        this.entries.put(key, value);
    }
}
