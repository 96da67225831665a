package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's range helpers and compose's node updater set under one name. */
public final class ww1 {

    public static float d(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int e(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long f(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntProgression p(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static IntRange s(int from, int until) {
        return RangesKt.until(from, until);
    }

    /** Updater.set: applies block to the current node when inserting or when value changed. */
    public static void o(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
