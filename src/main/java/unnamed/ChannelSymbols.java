package unnamed;

/**
 * The markers a channel keeps in its cells and returns from its update steps, and the number of
 * cells in one segment.
 */
public final class ChannelSymbols {
    public static final int SEGMENT_SIZE = 32;
    public static final SymbolMarker CLOSED = new SymbolMarker("CLOSED");
    public static final SymbolMarker SUSPEND = new SymbolMarker("SUSPEND");
    public static final SymbolMarker SUSPEND_NO_WAITER = new SymbolMarker("SUSPEND_NO_WAITER");
    public static final SymbolMarker FAILED = new SymbolMarker("FAILED");
    public static final SymbolMarker NO_RECEIVE_RESULT = new SymbolMarker("NO_RECEIVE_RESULT");

    private ChannelSymbols() {
    }
}
