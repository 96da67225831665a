/*
 * Mutable wrapper around an int torch mode with value-based equals, hashCode and toString; null or
 * any other type never equals it.
 */
package unnamed;

/**
 * Holds a torch mode as an integer value.
 */
public final class TorchMode {
    public int value;

    @Override
    public final boolean equals(Object other) {
        int thisValue = this.value;
        return other instanceof TorchMode && thisValue == ((TorchMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "TorchMode(value=" + this.value + ")";
    }
}
