package unnamed;

/**
 * A state that always holds the same Boolean.
 */
public final class BoolValue implements ReadableValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
