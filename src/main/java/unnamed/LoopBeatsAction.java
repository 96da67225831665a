package unnamed;

/** Sets a loop of the given beats on the deck. */
public final class LoopBeatsAction extends AbstractPad {
    public Deck deck;
    public float beats;
}
