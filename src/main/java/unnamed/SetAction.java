package unnamed;

/** Sets a control to a fixed value. */
public final class SetAction extends AbstractPad {
    public int control;
    public float value;
}
