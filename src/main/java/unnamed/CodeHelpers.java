/*
 * Each hash step adds one field's hash to the running hash and then multiplies it, matching a data
 * class's generated hashCode. startBuilder begins the matching toString.
 */
package unnamed;

import java.util.List;

/**
 * Steps of the generated hashCode and toString of data classes.
 */
public final class CodeHelpers {

    public static int hashLong(long value, int hash, int multiplier) {
        // For example, hash 0, value 5 and multiplier 31 give (0 + 5) * 31 = 155.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashList(int hash, int multiplier, List value) {
        // A null list adds 0, so it only multiplies the running hash.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder startBuilder(String first, String value, String second, String value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }
}
