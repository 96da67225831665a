/*
 * Holds one default event sink built at class load by CharUtil.localOf(null).
 */
package unnamed;

public abstract class Defaults {
    public static final EventSink2 DEFAULT_EVENT_SINK;

    static {
        DEFAULT_EVENT_SINK = CharUtil.localOf(null);
    }
}
