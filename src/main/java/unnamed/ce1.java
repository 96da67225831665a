package unnamed;

import java.util.LinkedHashMap;

/** Values by long key, in the order put: a gets, c puts, d removes. */
public final class ce1 {
    public final LinkedHashMap<Long, Object> entries;

    public ce1() {
        this(16);
    }

    public ce1(int capacity) {
        this.entries = new LinkedHashMap<>(Math.max(capacity, 1));
    }

    public Object a(long key) {
        return this.entries.get(key);
    }

    public void c(long key, Object value) {
        this.entries.put(key, value);
    }

    public void d(long key) {
        this.entries.remove(key);
    }
}
