package unnamed;

/** On while the deck's pads are in the named mode. */
public final class DeckNameCondition extends CueCondition {
    public Deck deck;
    public String name;
}
