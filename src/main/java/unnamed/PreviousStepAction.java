package unnamed;

/** Presses the deck's loop pad of the next shorter length. */
public class PreviousStepAction extends AbstractPad {
    public Deck deck;
}
