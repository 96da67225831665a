package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The set screens' button labels: ActionFunction's types 7 to 16. */
public final class pf1 {
    public static final ShapeHolder q = ModifierUtils.RECTANGLE;
    public static final Function2 d = ActionFunction.content(7);
    public static final Function2 e = ActionFunction.content(8);
    public static final Function2 f = ActionFunction.content(9);
    public static final Function2 g = ActionFunction.content(10);
    public static final Function2 h = ActionFunction.content(11);
    public static final Function2 i = ActionFunction.content(12);
    public static final Function2 j = ActionFunction.content(13);
    public static final Function2 k = ActionFunction.content(14);
    public static final Function2 l = ActionFunction.content(15);
    public static final Function2 m = ActionFunction.content(16);

    /** A future already done with value. */
    public static com.google.common.util.concurrent.ListenableFuture J(Object value) {
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(value);
    }

    /** The value of a done future, waiting through interrupts; its failure as ExecutionException. */
    public static Object H(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        return androidx.camera.core.impl.utils.futures.Futures.getUninterruptibly(future);
    }

    /** A border of width dp in the color, shaped. */
    public static Chainable r(Chainable modifier, float width, long color, ShapeHolder shape) {
        return ModifierUtils.border(modifier, width, color, shape);
    }

    public static VerticalArrangement g0(float spacing) {
        return Arrangements.spacedBy(spacing);
    }

    /** A Canvas: the modifier's box drawn by drawer. */
    public static void e(int flags, kotlin.jvm.functions.Function1 drawer, Composer composer, Chainable modifier) {
        ModifierUtils.canvas(flags, drawer, composer, modifier);
    }

    /** kotlinx.coroutines' delay of ms, suspending the continuation (typed Object, as the fade's state machine hands it). */
    public static Object x(long ms, Object continuation) {
        return kotlinx.coroutines.DelayKt.delay(ms, (kotlin.coroutines.Continuation) continuation);
    }

    /** The packed color as an ARGB int. */
    public static int h0(long color) {
        return ColorValue.toArgb(color);
    }

    /** value rounded to the nearest int. */
    public static int Z(float value) {
        return Math.round(value);
    }
}
