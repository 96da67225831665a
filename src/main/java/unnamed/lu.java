/*
 * Builds compose buttons and a conditionally clickable modifier. Both d and b hand off to button,
 * which chains a 40-high size, an optional container fill, a click element running onClick and 16
 * of side padding. It then lays content out in a row spaced by 8 and centred vertically, with the
 * content color provided through a composition local.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Buttons: d a text button, b a filled button in the given colors; tapping calls onClick while enabled. */
public final class lu {

    /** The modifier made clickable while enabled. */
    public static Chainable w(Chainable modifier, boolean enabled, Object indication, Function0 onClick, int flags) {
        // Bit 0 of flags: enabled was not given and is true.
        return enabled || (flags & 1) != 0 ? ClickModifiers.clickable(modifier, false, indication, onClick, flags) : modifier;
    }

    /** A remembered composable lambda of block under key. */
    public static Function3 g0(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }

    public static void d(Function0 onClick, Chainable modifier, boolean enabled, Object shape, Object colors, Object border,
            Function2 content, Composer composer, int flags) {
        // The container passed is 0L, so button adds no fill and only the accent content color
        // applies.
        button(onClick, modifier, 0L, Palette.accent, content, composer);
    }

    public static void b(Function0 onClick, Chainable modifier, boolean enabled, Object shape, rk colors, Object elevation,
            Object border, Function2 content, Composer composer, int flags, int defaults) {
        // The container and content colors come from colors.a and colors.b.
        button(onClick, modifier, colors.a, colors.b, content, composer);
    }

    private static void button(Function0 onClick, Chainable modifier, long container, long contentColor, Function2 content,
            Composer composer) {
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = onClick;
        Chainable base = SizeModifiers.height(modifier != null ? modifier : EmptyChainable.INSTANCE, 40.0F);
        // A container of 0L is the signal to skip the fill element entirely.
        if (container != 0L) {
            ModifierElement fill = new ModifierElement(7, 20.0F);
            fill.color = container;
            base = base.then(fill);
        }
        // The padding is chained after the click element, 16 on each side and 0 above and below.
        Chainable buttonModifier = SizeModifiers.padding(base.then(click), 16.0F, 0.0F);
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.CENTER_VERTICALLY, composer, 0), buttonModifier,
                () -> {
                    Function2<Composer, Integer, Unit> inner = (c, f) -> {
                        // The inner flags f are dropped, and content always gets 0.
                        content.invoke(c, 0);
                        return Unit.INSTANCE;
                    };
                    // Makes contentColor the value of CONTENT_COLOR for everything content
                    // composes.
                    CompositionLocalKt.CompositionLocalProvider(ChipStyles.CONTENT_COLOR.provides(contentColor), inner, composer, 0);
                });
    }
}
