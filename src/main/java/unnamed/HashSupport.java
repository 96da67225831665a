package unnamed;

/** Steps of a data class hashCode: add the field's hash to acc, then multiply. */
public final class HashSupport {
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
