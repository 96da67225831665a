package unnamed;

/** Assigns the echo to a deck's channel. */
public final class EchoChannelAssign extends AbstractPad {
    public Deck deck;
}
