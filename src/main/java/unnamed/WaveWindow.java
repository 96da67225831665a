/*
 * Immutable float interval from start to end, with UNIT spanning 0 to 1. at maps a fraction into
 * it linearly.
 */
package unnamed;

public final class WaveWindow {
    public final float start;
    public final float end;
    public static final WaveWindow UNIT = new WaveWindow(0f, 1f);

    public WaveWindow(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final float at(float fraction) {
        // With start 0.2 and end 0.6, fraction 0.5 gives 0.2 + 0.5 * 0.4 = 0.4. If end is below
        // start, length is negative and results run downward.
        return start + MathUtils.clamp(fraction, 0f, 1f) * length();
    }

    public final float length() {
        return end - start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaveWindow that)) { return false; }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        if (Float.compare(this.start, that.start) != 0) return false;
        return Float.compare(this.end, that.end) == 0;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(start);
        h = h * 31 + Float.hashCode(end);
        return h;
    }

    @Override
    public String toString() {
        return "WaveWindow(start=" + start + ", end=" + end + ")";
    }
}
