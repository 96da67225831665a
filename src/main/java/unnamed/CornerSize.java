/*
 * A corner size fixed in dp. Sampling ignores the bounds and converts the size to pixels with the
 * given density, and equality and hashing go by the size alone.
 */
package unnamed;

public final class CornerSize implements FloatSampler {
    public float size;

    @Override
    public final float sample(long bounds, DensityScale density) {
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (!(other instanceof CornerSize)) {
                equal = false;
                return equal;
            }

            if (!Dp.areEqual(this.size, ((CornerSize) other).size)) {
                equal = false;
                return equal;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // Printed with a dp suffix, for example size 4 gives CornerSize(size = 4.0.dp).
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
