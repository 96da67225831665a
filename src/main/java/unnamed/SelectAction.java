package unnamed;

/** Switches the deck's pads to the named mode. */
public class SelectAction extends AbstractPad {
    public String name;
    public Deck deck;
}
