/*
 * Draws a "Close" text label with 8 by 6 padding. Its click element runs onDismiss when the label
 * is tapped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class DismissButtons {
    /** A tappable "Close" that runs onDismiss. */
    public static void dismissButton(boolean disabled, Function0 onDismiss, Composer composer, int flags) {
        ModifierElement click = new ModifierElement(8, 0.0F);
        // The action has to be set before the element is wrapped in padding and passed to the
        // text.
        click.action = onDismiss;
        TextViews.text("Close", SizeModifiers.padding(click, 8.0F, 6.0F), Palette.textSecondary, TextUnits.sp(14), null, null, 0L, null, 0L,
                0, false, 1, 1, null, composer, 0, 0, 0);
    }
}
