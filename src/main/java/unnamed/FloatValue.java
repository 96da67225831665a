package unnamed;

/** A float setting the host shares; also the fixed float value of an animation spec. */
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public final float readValue() {
        return value;
    }
}
