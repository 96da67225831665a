package unnamed;

/** What a mapped controller input does (SwitchFunction2's name; the mapping's actions extend AbstractPad). */
public abstract class MidiAction {
}
