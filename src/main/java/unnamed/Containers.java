/*
 * Builds the sound screen's layout pieces from shared size modifiers, Palette colours and Dimens
 * shapes, each emitting straight into the given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The sound screen's spacers, cards and section headers. */
public final class Containers {
    /** A vertical gap of height dp. */
    public static void spacer(int height, int flags, Composer composer) {
        Gaps.space(composer, SizeModifiers.height(EmptyChainable.INSTANCE, height));
    }

    /** A full-width card on the surface colour holding content. */
    public static void surface(Chainable modifier, Function2 content, Composer composer, int flags, int defaults) {
        // The order matters: full width first, then the rounded surface background, then the 12
        // and 10 dp padding, so the padding sits inside the coloured card. A null modifier falls
        // back to the empty chain.
        Chainable card = SizeModifiers.padding(ModifierUtils.background(SizeModifiers.fillMaxWidth(modifier != null ? modifier : EmptyChainable.INSTANCE, 1.0F),
                Palette.surface, Dimens.rounded(8.0F)), 12.0F, 10.0F);
        // The content is invoked with flags 0 inside a top-arranged, start-aligned column.
        Node.layout(composer, ColumnLayout.measurePolicy(Arrangements.TOP, CacheKeys.START, composer, 0), card, () -> content.invoke(composer, 0));
    }

    public static void sectionHeader(String text, Composer composer, int flags) {
        TextViews.text(text, SizeModifiers.padding(EmptyChainable.INSTANCE, 0.0F, 8.0F), Palette.textSecondary, androidx.compose.ui.unit.TextUnitKt.getSp(13),
                FontStyles.SECONDARY.weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
    }
}
