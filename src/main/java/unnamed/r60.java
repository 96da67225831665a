package unnamed;

import kotlin.Pair;

/** Waveform level helpers under their short name. */
public final class r60 {
    /** No levels: empty left and right level arrays. */
    public static final Pair d = new Pair(new float[0], new float[0]);

    private r60() {
    }

    /** The peak of the unsigned level bytes from index from up to to, as a fraction of 255. */
    public static float X(int from, int to, byte[] levels) {
        int peak = 0;
        for (int i = from; i < to; i++) {
            peak = Math.max(peak, levels[i] & 0xff);
        }
        return peak / 255.0F;
    }
}
