package unnamed;

/** On while the control is not 0. */
public final class ControlOnCondition extends CueCondition {
    public int control;
}
