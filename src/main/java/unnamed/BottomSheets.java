package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The program's stand-in for a modal bottom sheet: a full-width panel in the container color with
 * a Close action above the sheet's content. onDismiss runs when Close is tapped.
 */
public final class BottomSheets {
    public static void modal(Function0 onDismiss, long containerColor, Function2 content, Composer composer) {
        ModifierElement background = new ModifierElement(7, 0.0F);
        background.color = containerColor;
        Chainable modifier = SizeModifiers.padding(SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F).then(background), 16.0F, 12.0F);
        Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.START, composer, 0), modifier, () -> {
            ModifierElement click = new ModifierElement(8, 0.0F);
            click.action = onDismiss;
            TextViews.text("Close", click, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
            content.invoke(composer, 0);
        });
    }
}
