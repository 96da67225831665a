package unnamed;

/** Loads the browse selection into a deck (CommandJob runs it). */
public class PlaybackCommand extends MidiCommand {
    public Deck deck;
}
