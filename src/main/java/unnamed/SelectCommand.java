package unnamed;

/** The browse button: moves the selection on to the next set, or clears it when force (back) is set. */
public class SelectCommand extends MidiCommand {
    public boolean force;
}
