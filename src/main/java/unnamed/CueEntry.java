package unnamed;

/** One mapped input as the mapping (CueSource) makes it: a MidiBinding under CueLoopState's name. */
public final class CueEntry extends MidiBinding {
}
