/*
 * Draws a selectable chip as a single row laid out by Node.layout. The modifier chain gives the
 * chip its height, outline and tap handler, and the row's content color follows the selection
 * state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Chips {
    /**
     * A chip that is filled with the selected color while selected and outlined otherwise;
     * tapping it calls onClick. With showCheck a selected chip's label gets a check mark.
     */
    public static void filterChip(boolean selected, Function0 onClick, Function2 label, Chainable modifier, boolean showCheck,
            Object shape, ChipColors colors, Object elevation, Object border, Composer composer, int flags) {
        // Both the outline kind and its color switch on selected, so selecting redraws the chip's
        // container.
        ModifierElement outline = new ModifierElement(selected ? 7 : 11, 1.0F);
        outline.b = 8.0F;
        outline.color = selected ? colors.selectedContainer : colors.label;
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = onClick;
        // A null modifier falls back to EmptyChainable. The chain sets height 32, then appends the
        // outline and the tap element, then applies padding of 12 and 0.
        Chainable chipModifier = SizeModifiers.padding(SizeModifiers.height(modifier != null ? modifier : EmptyChainable.INSTANCE,
                ChipStyles.HEIGHT).then(outline).then(click), 12.0F, 0.0F);
        long content = selected ? colors.selectedLabel : colors.label;
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(4.0F), CacheKeys.CENTER_VERTICALLY, composer, 0), chipModifier, () -> {
            Function2<Composer, Integer, Unit> inner = (c, f) -> {
                if (showCheck && selected) {
                    TextViews.text("\u2713", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 1, null, c, 0, 0, 0);
                }
                label.invoke(c, 0);
                return Unit.INSTANCE;
            };
            // The label and the check mark are composed inside this provider, so text there that
            // is given no color of its own takes content.
            CompositionLocalKt.CompositionLocalProvider(ChipStyles.CONTENT_COLOR.provides(content), inner, composer, 0);
        });
    }
}
