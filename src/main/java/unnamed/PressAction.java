package unnamed;

/** A control held while the input is pressed, or set only on release. */
public final class PressAction extends AbstractPad {
    public int control;
    public boolean releaseOnly;
}
