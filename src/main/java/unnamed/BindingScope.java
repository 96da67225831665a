package unnamed;

/** Ties a mapped input to a deck's pad mode: the pad slot, the mode's name and the deck. */
public class BindingScope {
    public final int slot;
    public final String selection;
    public final Deck deck;

    public BindingScope(int slot, String selection, Deck deck) {
        this.slot = slot;
        this.selection = selection;
        this.deck = deck;
    }
}
