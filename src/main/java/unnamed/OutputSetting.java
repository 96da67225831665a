package unnamed;

/** One burst of a sync as the host describes it (command kind 10): its output's name, latency offset (µs) and measured delay (ms). */
public final class OutputSetting {
    public int syncId;
    public int output;
    public int offset;
    public String name;
    public int adjustment;
}
