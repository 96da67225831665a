package unnamed;

/** Doubles the deck's loop length. */
public final class LoopDoubleAction extends AbstractPad {
    public Deck deck;
}
