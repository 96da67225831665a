/*
 * Delegates the comparison to TextUnitTypes with both arguments unchanged.
 */
package unnamed;

public abstract class UnitTypes {
    public static boolean matches(long type, long other) {
        return TextUnitTypes.matches(type, other);
    }
}
