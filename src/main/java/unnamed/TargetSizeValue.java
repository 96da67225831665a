package unnamed;

/**
 * Where content sits while its size animates (an alignment): bias -1 is the start or top edge,
 * 0 the centre and 1 the end or bottom edge.
 */
public final class TargetSizeValue {
    public static final TargetSizeValue TOP_START = new TargetSizeValue(-1.0F, -1.0F);

    public final float horizontalBias;
    public final float verticalBias;

    public TargetSizeValue(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The offset (packed x, y) of content of size in space, both packed width and height. */
    public long transform(long size, long space, LayoutDirection layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
        float centerY = ((int) space - (int) size) / 2.0F;
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        int x = Math.round(centerX * (1.0F + bias));
        int y = Math.round(centerY * (1.0F + verticalBias));
        return ((long) x) << 32 | (y & 0xffffffffL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetSizeValue && ((TargetSizeValue) other).horizontalBias == horizontalBias
                && ((TargetSizeValue) other).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
