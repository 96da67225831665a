package unnamed;

/**
 * Peak levels of a track as it is decoded: one byte per 10 ms window, the larger absolute sample
 * of either channel scaled to 0..255.
 */
public final class PeakBuffer {
    public final int window;
    public final byte[] peaks;
    public int count;
    private int inWindow;
    private int max;

    public PeakBuffer(long capacityFrames, int rate) {
        this.window = Math.max(1, rate / 100);
        // One spare entry for the part window at the end.
        this.peaks = new byte[(int) Math.min(Integer.MAX_VALUE - 8, capacityFrames / this.window + 1)];
    }

    public final void add(short l, short r) {
        int level = Math.max(Math.abs((int) l), Math.abs((int) r));
        if (level > this.max) {
            this.max = level;
        }
        if (++this.inWindow == this.window) {
            flush();
        }
    }

    private void flush() {
        // A buffer sized from a short duration stops taking entries when full.
        if (this.count < this.peaks.length) {
            this.peaks[this.count++] = (byte) Math.min(255, this.max * 255 / 32767);
        }
        this.inWindow = 0;
        this.max = 0;
    }

    /** The peaks of the whole windows so far. */
    public final byte[] toArray() {
        return java.util.Arrays.copyOf(this.peaks, this.count);
    }
}
