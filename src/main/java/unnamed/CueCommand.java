package unnamed;

/** Moves the browse selection by amount steps (CueJob runs it). */
public class CueCommand extends MidiCommand {
    public int amount;
}
