package unnamed;

import java.util.LinkedHashMap;

/** The settings the host shares, built key by key; a guest starts from an empty one. */
public final class ConfigBuilder {
    public final LinkedHashMap values;

    public ConfigBuilder(int capacity) {
        this.values = new LinkedHashMap(capacity);
    }

    /** Sets key to value; gives this builder back to carry on with. */
    public final ConfigBuilder with(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
