package unnamed;

/** Ties a mapping entry to a deck's pad mode (BindingScope under the parser's name): the pad slot, the deck and the mode's name. */
public final class PadModeBinding extends BindingScope {
    public PadModeBinding(int slot, Deck deck, String name) {
        super(slot, name, deck);
    }
}
