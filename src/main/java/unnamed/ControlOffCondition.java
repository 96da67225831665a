package unnamed;

/** On while the control is 0. */
public final class ControlOffCondition extends CueCondition {
    public int control;
}
