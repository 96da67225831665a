package unnamed;

/**
 * Plain mutable holder; no field is checked or constrained here.
 */
public final class ConfigSnapshot {
    public boolean enabled;
    public int priority;
    public String label;
    public int limit;
    public int count;
    /** The options fixed when the snapshot was made. */
    public ImmutableOptions options;
}
