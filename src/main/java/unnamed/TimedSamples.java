package unnamed;

/** A microphone recording: the samples (float[], 48 kHz mono), and a frame position with its monotonic time (µs). */
public final class TimedSamples {
    public Object delegate;
    public long period;
    public long offset;
}
