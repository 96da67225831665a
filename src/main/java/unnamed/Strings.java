package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class Strings {
    /**
     * Sets the composite key hash on the current node when inserting or when it changed.
     */
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer owner) {
        MathUtils.update(setter, composer, keyHash);
    }

    public static void applyHash(int keyHash, Composer composer, Function2 setter, Composer owner) {
        updateKeyHash(keyHash, composer, setter, owner);
    }

    /** The builder with the number and suffix appended, as a string. */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String joinCounted(StringBuilder builder, int value, String suffix) {
        return appendToString(builder, value, suffix);
    }
}
