package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

public final class UiFactory {
    /** The block as a remembered composable lambda. */
    public static ComposableContent composableLambda(int key, Object block, Composer composer) {
        return new ComposableContent(ComposableLambdas.remember(key, block, composer));
    }

    /** A bordered button showing the content; a tap runs onClick. */
    public static void button(Function0 onClick, Chainable modifier, boolean disabled, Object shape, Object colors, Object elevation,
            Object padding, ComposableLambda content, Composer composer, int flags, int defaults) {
        Buttons.button(onClick, modifier, disabled, shape, colors, padding, content, composer, flags);
    }

    /** The autofill content type for the hint. */
    public static AutofillKey contentType(String hint) {
        return new AutofillKey(hint);
    }
}
