/*
 * Restart lambda for DeckScreens.showLoadedSet: it keeps the call's arguments and, when the
 * composer invokes it, calls that composable again with them and the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Runs DeckScreens.showLoadedSet again with the same arguments. */
public final class SetRestart implements Function2<Composer, Integer, Unit> {
    public final SetViewState viewModel;
    public final Map decks;
    public final Function0 deckViews;
    public final SignedIn loaded;
    public final String errorMessage;
    public final int changed;

    public SetRestart(SetViewState viewModel, Map decks, Function0 deckViews, SignedIn loaded, String errorMessage, int changed) {
        this.viewModel = viewModel;
        this.decks = decks;
        this.deckViews = deckViews;
        this.loaded = loaded;
        this.errorMessage = errorMessage;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The flags passed in are not read; the kept change mask gets its low bit set before
        // ExactValue.of, so a changed of 4 is passed on as 5.
        DeckScreens.showLoadedSet(viewModel, decks, deckViews, loaded, errorMessage, composer, ExactValue.of(changed | 1));
        return Unit.INSTANCE;
    }
}
