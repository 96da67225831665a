package unnamed;

/** One output device's seven status values from the engine. */
public final class OutputSample {
    public int deviceId;
    public int playingOn;
    public boolean active;
    public boolean muted;
    public double latencySeconds;
    public double behindMs;
    public double delayMs;
}
