package unnamed;

/**
 * One output (an LED): status byte (the channel field) and number, sent onValue while the
 * condition holds and offValue otherwise; with a binding, only while its pad mode is shown.
 */
public final class CueDefinition {
    public int channel;
    public int number;
    public PadModeBinding binding;
    public CueCondition condition;
    public int onValue;
    public int offValue;
}
