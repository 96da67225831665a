package unnamed;

/**
 * A level change for one control key: the level, when it takes effect (start), when it arrived
 * (time), and the kind of link it came over (LOCAL for this device).
 */
public final class VolumeSample {
    public final int channel;
    public final float level;
    public final long start;
    public final long time;
    public final ConnectionType source;

    public VolumeSample(int channel, float level, long start, long time, ConnectionType source) {
        this.channel = channel;
        this.level = level;
        this.start = start;
        this.time = time;
        this.source = source;
    }

    public static VolumeSample withLevel(VolumeSample sample, float level) {
        return new VolumeSample(sample.channel, level, sample.start, sample.time, sample.source);
    }
}
