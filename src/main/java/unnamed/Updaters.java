package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** MathUtils' node setters under the status row's name. */
public final class Updaters {
    public static void set(Function2 setter, Composer composer, Object value) {
        MathUtils.update(setter, composer, value);
    }

    /** The value held within the range, as a Float. */
    public static Float coerceIn(float value, FloatRange range) {
        return Math.max(range.start, Math.min(range.endInclusive, value));
    }

    public static void flush(Composer composer) {
        MathUtils.finishKeyHash(composer);
    }
}
