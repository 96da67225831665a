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
}
