package unnamed;

/** Moves the deck's playhead by amount beats. */
public class RampCommand extends MidiCommand {
    public Deck deck;
    public float amount;
}
