/*
 * Equality, hashing and text form all depend only on the androidAutofillType byte. So two
 * instances with the same byte are equal and hash alike, and toString wraps the byte in the
 * AndroidContentDataType(...) label.
 */
package unnamed;

public final class AutofillDataType implements DataType {
    public byte androidAutofillType;

    @Override
    public final boolean equals(Object other) {
        byte compared = this.androidAutofillType;
        if (!(other instanceof AutofillDataType)) {
            return false;
        }
        AutofillDataType that = (AutofillDataType) other;
        // Compares the raw bytes, so the values 3 and 3 are equal and 3 and 4 are not; a different
        // type returned false above.
        if (compared != that.androidAutofillType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return TextFormat.enclose(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
