package unnamed;

public abstract class FloatHashHelpers {
    /** Adds the float's hash to hash, then multiplies (a step of a data class's hashCode). */
    public static int mix(float value, int hash, int multiplier) {
        return MathUtils.hashFloatMix(value, hash, multiplier);
    }
}
