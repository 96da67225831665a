package unnamed;

/** An assigned output's latency offset and measured delay (ms; -9999 when not measured) with its name. */
public final class OutputState {
    public final int offset;
    public final int delay;
    public final String name;

    public OutputState(int offset, int delay, String name) {
        this.offset = offset;
        this.delay = delay;
        this.name = name;
    }
}
