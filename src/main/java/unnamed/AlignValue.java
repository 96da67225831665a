package unnamed;

/** A paragraph's text alignment number, boxed where an object is passed on. */
public final class AlignValue {
    public final int value;

    private AlignValue(int value) {
        this.value = value;
    }

    public static AlignValue box(int value) {
        return new AlignValue(value);
    }
}
