package unnamed;

/** One noise burst found in a recording: its time in samples after the expected start, and its peak-to-noise ratio. */
public final class SonarPeak {
    public double time;
    public double snr;
}
