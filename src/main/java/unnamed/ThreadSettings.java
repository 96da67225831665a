package unnamed;

/** The camera-pipe thread settings: the configured threads, pool size and thread priorities. */
public final class ThreadSettings extends ModuleConfig {
    public Object config;
    public int poolSize;
    public int minThreads;
    public int primaryPriority;
    public int secondaryPriority;
}
