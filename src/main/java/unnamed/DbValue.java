package unnamed;

/** A level in dB, boxed as the mixer mapping returns it; DEFAULT is 0 dB. */
public final class DbValue {
    public static final float DEFAULT = 0.0f;
    public final float value;

    private DbValue(float value) {
        this.value = value;
    }

    public static DbValue box(float value) {
        return new DbValue(value);
    }
}
