package unnamed;

/** Halves the deck's loop length. */
public final class LoopHalve extends AbstractPad {
    public Deck deck;
}
