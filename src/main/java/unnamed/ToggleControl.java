package unnamed;

/** Toggles a control between 0 and 1 on each press. */
public final class ToggleControl extends AbstractPad {
    public int parameter;
}
