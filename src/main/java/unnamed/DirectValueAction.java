package unnamed;

/** Presses the deck's loop pad of the given length in beats. */
public class DirectValueAction extends AbstractPad {
    public Deck deck;
    public float value;
}
