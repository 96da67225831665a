/*
 * Holds DEFAULT_FLAGS, an int constant set to zero in the static initializer.
 */
package unnamed;

public abstract class FloatConstants2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
