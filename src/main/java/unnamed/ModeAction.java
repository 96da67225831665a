package unnamed;

/** Switches the deck's pads to a named mode. */
public final class ModeAction extends AbstractPad {
    public Deck deck;
    public String mode;
}
