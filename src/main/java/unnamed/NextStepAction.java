package unnamed;

/** Presses the deck's loop pad of the next longer length. */
public class NextStepAction extends AbstractPad {
    public Deck deck;
}
