package unnamed;

/** A pad-mode slot of one input (SwitchFunction2's name for CueKey): deck, mode name, status byte and slot. */
public final class BindingKey extends CueKey {
    public BindingKey(Deck deck, String selection, int channel, int slot) {
        super(deck, selection, channel, slot);
    }
}
