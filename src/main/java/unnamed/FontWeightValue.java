/*
 * Wraps one immutable int weight; DEFAULT is a shared instance holding 400.
 */
package unnamed;

/** A span's font weight (1..1000). */
public final class FontWeightValue {
    public static final FontWeightValue DEFAULT = new FontWeightValue(400);

    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
