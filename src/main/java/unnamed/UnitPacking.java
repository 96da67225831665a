/*
 * Forwards pack to TextUnitFactory, passing value and type through unchanged.
 */
package unnamed;

public abstract class UnitPacking {
    public static long pack(float value, long type) {
        return TextUnitFactory.pack(value, type);
    }
}
