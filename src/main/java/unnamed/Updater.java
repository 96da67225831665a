/*
 * Forwards each setter and key-hash call to MathUtils; applyKey and commitKeyHash both call
 * finishKeyHash, so either name has the same effect.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** MathUtils' node setters, under the peer screens' names. */
public final class Updater {
    public static void set(Function2 setter, Composer composer, Object value) {
        MathUtils.update(setter, composer, value);
    }

    public static void applyKey(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }

    public static void commitKeyHash(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }
}
