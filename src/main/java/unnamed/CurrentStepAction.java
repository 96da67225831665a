package unnamed;

/** Presses the deck's loop pad of the current loop's length. */
public class CurrentStepAction extends AbstractPad {
    public Deck deck;
}
