package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** A card, and a vertical gap of height dp (Spacers.gap), under their renamed names. */
public final class uz {

    /** A card: the content in a column on the surface color, rounded 8. */
    public static void b(Chainable modifier, Function3 content, Composer composer, int flags, int defaults) {
        Chainable card = SizeModifiers.padding(ModifierUtils.background(modifier, Palette.surface, Dimens.rounded(8.0F)), 10.0F, 8.0F);
        Node.layout(composer, Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0), card, () -> content.invoke(null, composer, 0));
    }

    public static void c(int height, int flags, Composer composer) {
        Spacers.gap(height, flags, composer);
    }
}
