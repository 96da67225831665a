package unnamed;

/** Steps of the generated hashCode of data classes: add the field's hash, then multiply. */
public abstract class HashMix {
    public static int hashFloat(float value, int hash, int multiplier) {
        return MathUtils.hashFloatMix(value, hash, multiplier);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return CodeHelpers.hashBoolean(hash, multiplier, value);
    }
}
