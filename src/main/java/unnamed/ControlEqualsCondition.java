package unnamed;

/** On while the control holds exactly value. */
public final class ControlEqualsCondition extends CueCondition {
    public int control;
    public float value;
}
