package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** MathUtils' node setters under the status row's name. */
public final class Updaters {
    public static void set(Function2 setter, Composer composer, Object value) {
        MathUtils.update(setter, composer, value);
    }

    public static void flush(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }
}
