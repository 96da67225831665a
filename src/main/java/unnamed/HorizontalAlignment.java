package unnamed;

/**
 * Where a child sits across a column: bias -1 start, 0 center, 1 end.
 */
public class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space) {
        return Math.round((space - size) / 2.0F * (1.0F + bias));
    }
}
