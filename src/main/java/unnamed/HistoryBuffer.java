package unnamed;

/**
 * The last 32 deck status samples of one load, by monotonic time in microseconds, for estimating
 * where the playhead was at a given time.
 */
public final class HistoryBuffer {
    private final long[] times = new long[32];
    private final Sample[] samples = new Sample[32];
    private int count;
    private int next;

    public final void add(long at, Sample sample) {
        this.times[this.next] = at;
        this.samples[this.next] = sample;
        this.next = (this.next + 1) % 32;
        if (this.count < 32) {
            this.count++;
        }
    }

    /**
     * The newest sample taken at or before at, moved on to at by its rate while playing; null when
     * no sample is that old.
     */
    public final Sample estimateAt(long at) {
        for (int i = 1; i <= this.count; i++) {
            int k = (this.next - i + 32) % 32;
            if (this.times[k] <= at) {
                Sample s = this.samples[k];
                return s.playing ? new Sample(s.position + s.rate * (at - this.times[k]) / 1000.0, s.rate, true, s.tempo) : s;
            }
        }
        return null;
    }

    /** Position in ms, ms of track per ms, playing, and tempo. */
    public static final class Sample {
        public final double position;
        public final double rate;
        public final boolean playing;
        public final double tempo;

        public Sample(double position, double rate, boolean playing, double tempo) {
            this.position = position;
            this.rate = rate;
            this.playing = playing;
            this.tempo = tempo;
        }
    }
}
