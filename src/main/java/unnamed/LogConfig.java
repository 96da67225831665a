package unnamed;

import android.util.Log;

public final class LogConfig {
    /**
     * Clips the content to the shape; a background after it takes the shape's corners.
     */
    public static Chainable clip(Chainable modifier, ShapeHolder shape) {
        return modifier.then(new ModifierElement(14, shape.radius));
    }

    /** An error in the log under the tag. */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** A debug line in the log under the tag. */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** A warning in the log under the tag. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** A warning with its cause in the log under the tag. */
    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** kotlinx.serialization's serializer of an enum, under the given serial name. */
    public static <T extends Enum<T>> kotlinx.serialization.internal.EnumSerializer<T> createEnumSerializer(String serialName, T[] values) {
        return new kotlinx.serialization.internal.EnumSerializer<>(serialName, values);
    }
}
