package unnamed;

/**
 * Steps of the generated hashCode of data classes: add the field's hash, then multiply.
 */
public final class HashUtils {

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return MathUtils.hashFloatMix(value, hash, multiplier);
    }
}
