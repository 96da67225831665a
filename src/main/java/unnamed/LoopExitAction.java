package unnamed;

/** Leaves the deck's loop. */
public final class LoopExitAction extends AbstractPad {
    public Deck deck;
}
