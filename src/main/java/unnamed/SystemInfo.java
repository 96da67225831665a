package unnamed;

/** Facts about the machine the program runs on. */
public final class SystemInfo {
    /** The processors the JVM may use, read once. */
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private SystemInfo() {
    }
}
