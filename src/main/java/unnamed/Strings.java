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

    /** Appends value and suffix to builder and returns the text. */
    public static String concatWithSuffix(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String joinCounted(StringBuilder builder, int value, String suffix) {
        return appendToString(builder, value, suffix);
    }

    /** Adds the int's hash to hash, then multiplies (a step of a data class's hashCode). */
    public static int hashInt(int value, int hash, int multiplier) {
        return CodeHelpers.hashInt(value, hash, multiplier);
    }

    /** Adds the long's hash to hash, then multiplies. */
    public static int hashLong(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** A builder holding the five parts in order, for a data class's toString. */
    public static StringBuilder startBuilder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** As startBuilder: "fromIndex: 1, toIndex: 2, size: " ready for the last number. */
    public static StringBuilder buildRange(String first, int second, String third, int fourth, String fifth) {
        return startBuilder(first, second, third, fourth, fifth);
    }

    /** The two labelled numbers, e.g. (3, 2, "index: ", ", size: ") gives "index: 3, size: 2". */
    public static String formatRange(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** A builder holding the five parts in order, for a value class's toString. */
    public static StringBuilder newBuilder(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends the two parts and gives the text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Folds a long into a hash: (hash + its hash) times multiplier. */
    public static int mixHash(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** As mixHash: (hash + the long's hash) times multiplier. */
    public static int hashLongMix(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** Appends the two parts and gives the text. */
    /** The same as appendAndBuild (i02.toString). */
    public static String concat(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendTail(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** As mixHash: (hash + the long's hash) times multiplier. */
    public static int combine(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** As mixHash: (hash + the long's hash) times multiplier. */
    public static int mixLong(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** (hash + the int's hash) times multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return CodeHelpers.hashInt(value, hash, multiplier);
    }

    /** As mixHash: (hash + the long's hash) times multiplier. */
    public static int mixLongHash(long value, int hash, int multiplier) {
        return CodeHelpers.hashLong(value, hash, multiplier);
    }

    /** An IllegalStateException with message, for the caller to throw. */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
