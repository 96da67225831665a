package unnamed;

/** Read before the system properties (SoundPanels.getLongProperty): the processors available. */
public abstract class SystemFlags {
    public static final int VALUE = Runtime.getRuntime().availableProcessors();
}
