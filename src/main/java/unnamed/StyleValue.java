package unnamed;

/** A font style: 0 normal, 1 italic. */
public final class StyleValue {
    public final int value;

    public StyleValue(int value) {
        this.value = value;
    }
}
