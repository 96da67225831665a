package unnamed;

/** One step of a generated hashCode: (acc + the float's hash) * multiplier. */
public final class FloatHash {
    private FloatHash() {
    }

    public static int combine(float value, int acc, int multiplier) {
        return MathUtils.hashFloatMix(value, acc, multiplier);
    }
}
