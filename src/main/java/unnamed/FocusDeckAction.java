package unnamed;

/** Points the echo controls at the deck while the input is held. */
public class FocusDeckAction extends AbstractPad {
    public Deck deck;
}
