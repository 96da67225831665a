/*
 * Immutable timing grid of tempo, first-beat time and duration, compared field by field with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
 */
package unnamed;

public final class BeatGrid {

    public final float bpm;
    public final float firstBeatMs;
    public final float durationMs;

    public BeatGrid(float bpm, float firstBeatMs, float durationMs) {
        this.bpm = bpm;
        this.firstBeatMs = firstBeatMs;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof unnamed.BeatGrid)) {
            return false;
        }
        unnamed.BeatGrid beatgrid = (BeatGrid) other;
        if (Float.compare(this.bpm, beatgrid.bpm) != 0) {
            return false;
        }
        if (Float.compare(this.firstBeatMs, beatgrid.firstBeatMs) != 0) {
            return false;
        }
        return Float.compare(this.durationMs, beatgrid.durationMs) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, starting from bpm's hash times 31, so grids that
        // are equal under equals also hash the same.
        int hash = Float.hashCode(this.bpm) * 31;
        int hashmixer = GeneralUtils.hashFloatMix(this.firstBeatMs, hash, 31);
        return Float.hashCode(this.durationMs) + hashmixer;
    }

    @Override
    public String toString() {
        return "BeatGrid(bpm=" + this.bpm + ", firstBeatMs=" + this.firstBeatMs + ", durationMs=" + this.durationMs + ")";
    }
}
