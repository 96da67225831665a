package unnamed;

/** One on/off setting of a view's configuration. */
public final class ConfigFlag {
    public final boolean enabled;

    public ConfigFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
