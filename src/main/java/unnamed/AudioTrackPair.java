/*
 * Holds equal-length mix and bass byte buffers together with an id and a sample rate, and rejects
 * mismatched lengths at construction.
 */
package unnamed;

public final class AudioTrackPair {
    public final int id;
    public final byte[] mix;
    public final byte[] bass;
    public final int sampleRate;

    public AudioTrackPair(int id, byte[] mix, byte[] bass, int sampleRate) {
        mix.getClass();
        bass.getClass();
        this.id = id;
        this.mix = mix;
        this.bass = bass;
        this.sampleRate = sampleRate;
        if (mix.length != bass.length) {
            Preconditions.fail("mix and bass differ in length");
            throw null;
        }
    }

    public final float durationFor(int i) {
        // Buffer length times 1000 over sampleRate, then divided by i; e.g. 96000 bytes at 48000
        // with i 2 gives 1000.
        return (this.mix.length * 1000.0f) / this.sampleRate / i;
    }
}
