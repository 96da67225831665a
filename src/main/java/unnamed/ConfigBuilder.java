package unnamed;

import java.util.LinkedHashMap;

/** The settings the host shares, built key by key; a guest starts from an empty one. */
public final class ConfigBuilder {
    public final LinkedHashMap values;

    public ConfigBuilder(int capacity) {
        this.values = new LinkedHashMap(capacity);
    }
}
