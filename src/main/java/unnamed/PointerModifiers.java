/*
 * Boxes one int of packed pointer keyboard modifiers. Equality and hashing use only that int, and
 * toString joins it with a PointerKeyboardModifiers label.
 */
package unnamed;

public final class PointerModifiers {
    public int packedValue;

    @Override
    public final boolean equals(Object o) {
        int value = packedValue;
        boolean equals = (o instanceof PointerModifiers);

        if (equals) {
            equals = (value == ((PointerModifiers) o).packedValue);
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return GeneralUtils.concatWithInt(packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
