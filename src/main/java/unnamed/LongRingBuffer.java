/*
 * Ring that holds the last 20 samples and reports their maximum once enough samples have been
 * counted.
 */
package unnamed;

// Ring buffer for tracking maximum value
public final class LongRingBuffer {
    public long[] samples;
    public int writeIndex;
    public int sampleCount;
    public int size;
    public long pendingSample;

    public final Long takeMaximum() {
        long[] buf = samples;
        long pending = pendingSample;
        // Long.MIN_VALUE means no sample is pending, so that value itself is never stored.
        // writeIndex wraps from 19 back to 0.
        if (pending != Long.MIN_VALUE) {
            int idx = writeIndex;
            buf[idx] = pending;
            writeIndex = (idx + 1) % 20;
            size = Math.min(size + 1, 20);
            pendingSample = Long.MIN_VALUE;
        }
        // sampleCount is not changed here; until it reaches 20 the result stays null.
        if (sampleCount < 20 || size == 0) return null;
        long max = Long.MIN_VALUE;
        for (int i = 0, n = size; i < n; i++) {
            long v = buf[i];
            max = Math.max(max, v);
        }
        return max;
    }
}
