package unnamed;

/** A result kept in a box; CommonUtils.unwrapBoxed hands out its value. */
public final class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) {
        this.value = value;
    }
}
