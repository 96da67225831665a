package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CharUtil {
    /**
     * The scroll position of one scrolling node, remembered across passes.
     */
    public static int[] scrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new int[1];
            composer.updateRememberedValue(state);
        }
        return (int[]) state;
    }

    /**
     * Lets the content be as long as it needs along the axis and shows the part at the scroll
     * position.
     */
    public static Chainable scroll(Chainable modifier, int[] state, boolean vertical) {
        ModifierElement scroll = new ModifierElement(9, vertical ? 1.0F : 0.0F);
        scroll.action = state;
        return modifier.then(scroll);
    }

    /**
     * rememberCoroutineScope's scope: runs on the composition's frame clock.
     */
    public static CoroutineScope scope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * LaunchedEffect keyed on key.
     */
    public static void launched(kotlin.jvm.functions.Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * tween(duration, 0, easing).
     */
    public static androidx.compose.animation.core.AnimationSpec tween(int duration, androidx.compose.animation.core.Easing easing, int flags) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(duration, 0, easing);
    }

    /** Kotlin's whitespace test (Character.isWhitespace or isSpaceChar). */
    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** The continuation intercepted by its context's dispatcher. */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
