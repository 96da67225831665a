/*
 * Routes a composable's node setter to MathUtils.update and sends all four finishing calls to
 * MathUtils.finishKeyHash, so any of them does the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** MathUtils' node setters, under the screens' other name; the finishing calls follow the key hash. */
public final class NodeUpdater {
    public static void set(Function2 setter, Composer composer, Object value) {
        MathUtils.update(setter, composer, value);
    }

    public static void endNode(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }

    public static void flush(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }

    public static void commit(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }

    public static void endUpdate(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }

    /**
     * When min exceeds max, min wins: clamp(3, 5, 2) returns 5, and clamp(15, 0, 10) returns 10.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
