/*
 * Declares DEFAULT_CONCURRENCY, set to 0 in a static block that also queries
 * kotlinx.coroutines.flow.defaultConcurrency.
 */
package unnamed;

public abstract class FlowConcurrency {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        SoundPanels.getLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
