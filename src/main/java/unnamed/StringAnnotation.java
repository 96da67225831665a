/*
 * Wraps a string and takes equality and hash from it. value must be set before equals or hashCode
 * is used, since both dereference it.
 */
package unnamed;

public final class StringAnnotation implements TextAnnotation {
    public String value;

    public final String value() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StringAnnotation && this.value.equals(((StringAnnotation)other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringAnnotation(value=" + this.value + ")";
    }
}
