package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Compose's LaunchedEffect (h with one key, j with three) and horizontal scrolling under their renamed names. */
public final class n5 {

    /** Kotlin's checkRadix: the radix, which must be 2 to 36. */
    public static int s(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** A remembered scroll state. */
    public static int[] J(Composer composer) {
        return CharUtil.scrollState(composer);
    }

    /** The modifier scrolling sideways with state. */
    public static Chainable M(Chainable modifier, int[] state, boolean reverse) {
        return CharUtil.scroll(modifier, state, false);
    }

    public static void h(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void j(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }
}
