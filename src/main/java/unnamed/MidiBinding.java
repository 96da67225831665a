package unnamed;

import kotlin.Pair;

/**
 * One mapped input: status byte (the channel field) and number, a second number that does the
 * same (or null; with it the input is a 14-bit control, number its high part), the pad mode it
 * belongs to (or null), when it runs with shift keys held, a deck and pad mode it needs (or null)
 * and its action. The mapping (CueSource) makes CueEntry, this under CueLoopState's name.
 */
public class MidiBinding {
    public int channel;
    public int number;
    public Integer altNumber;
    public BindingScope scope;
    public ShiftMode shiftMode;
    public Pair condition;
    public MidiAction action;
}
