package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    /** The decks whose Beat FX switches the Beat FX controls show; A and B unless provided. */
    public static final ProvidableCompositionLocal localDecks = CompositionLocalKt.staticCompositionLocalOf(
            () -> List.of(Deck.DECK_A, Deck.DECK_B));

    /** A Beat FX button: the deck screen's pad button. */
    public static void pillButton(String label, long color, Chainable modifier, int height, boolean active, boolean outlined, int textSize,
            float fill, Function0 onLongPress, ClickAction onClick, Composer composer, int flags, int defaults) {
        DeckScreenUi.padButton(label, color, modifier, height, active, outlined, textSize, fill, onLongPress, onClick, composer, flags,
                defaults);
    }

    /** A bordered button showing the content; a tap runs onClick. */
    public static void button(Function0 onClick, Chainable modifier, boolean disabled, Object shape, Object colors, Object padding,
            androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int flags) {
        ModifierElement border = new ModifierElement(11, 1.0F);
        border.b = 8.0F;
        border.color = ThemeColors.h;
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = onClick;
        Chainable base = modifier != null ? modifier : EmptyChainable.INSTANCE;
        Node.layout(composer, null, SizeModifiers.padding(base.then(border).then(click), 12.0F, 6.0F), () -> content.invoke(composer, 0));
    }

    /** A tappable label (the icon) that runs the action. */
    public static void iconButton(int flags, String icon, Function0 onClick, Composer composer,
            Object modifier, Object colors, Object interaction, boolean disabled) {
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = onClick;
        TextViews.text(icon, SizeModifiers.padding(click, 8.0F, 6.0F), 0L, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null,
                composer, 0, 0, 0);
    }
}
