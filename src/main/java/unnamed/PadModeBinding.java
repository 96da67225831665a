package unnamed;

/** Ties a mapping entry to a deck's pad mode: the deck, the mode's name and the pad slot. */
public final class PadModeBinding {
    public final int slot;
    public final Deck deck;
    public final String name;

    public PadModeBinding(int slot, Deck deck, String name) {
        this.slot = slot;
        this.deck = deck;
        this.name = name;
    }
}
