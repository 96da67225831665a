package unnamed;

/** A float setting the host shares; also the fixed float value of an animation spec. */
public final class FloatValue implements FloatReader {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final float readValue() {
        return value;
    }
}
