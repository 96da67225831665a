package unnamed;

/** One output of a phone in a sync: its latency offset (µs), its name and its measured delay (ms, -9999 unknown). */
public final class StatsEntry {
    public final int channel;
    public final String label;
    public final int value;

    public StatsEntry(int channel, String label, int value) {
        this.channel = channel;
        this.label = label;
        this.value = value;
    }
}
