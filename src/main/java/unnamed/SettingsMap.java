package unnamed;

import java.util.Map;

/** The host's shared settings as a guest last received them: float, text and flag values by key. */
public final class SettingsMap {
    public final Map floats;
    public final Map strings;
    public final Map flags;
    public final String name;
    public final boolean loading;
    public final boolean enabled;
    public final String error;
    public final boolean changed;

    public SettingsMap(Map floats, Map strings, Map flags, String name, boolean loading, boolean enabled, String error, boolean changed) {
        this.floats = floats;
        this.strings = strings;
        this.flags = flags;
        this.name = name;
        this.loading = loading;
        this.enabled = enabled;
        this.error = error;
        this.changed = changed;
    }
}
