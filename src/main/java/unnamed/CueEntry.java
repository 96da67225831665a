package unnamed;

/**
 * One mapped input: status byte (the channel field) and number, a second number that does the
 * same (or null), the pad mode it belongs to (or null) and its action.
 */
public final class CueEntry {
    public int channel;
    public int number;
    public Integer altNumber;
    public PadModeBinding binding;
    public AbstractPad action;
}
