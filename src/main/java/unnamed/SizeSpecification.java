/*
 * Size limits and a weight. The defaults are a packed 48 by 48 size and a maximum value of
 * Float.MAX_VALUE.
 */
package unnamed;

public interface SizeSpecification {
    long getMinSize();

    long getMaxSize();

    float getWeight();

    default long getDefaultSize() {
        float width = 48.0f;
        float height = 48.0f;
        return DpSizeConverter.pack(width, height);
    }

    default float getMaxValue() {
        float x = Float.MAX_VALUE;
        return x;
    }
}
