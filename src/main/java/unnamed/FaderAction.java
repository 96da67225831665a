package unnamed;

/** An absolute control scaled from low to high; centre snaps the middle, pickup waits for the value to be met. */
public final class FaderAction extends AbstractPad {
    public final int parameter;
    public final float min;
    public final float max;
    public final boolean centered;
    public final boolean pickup;

    public FaderAction(int control, float low, float high, boolean centre, boolean pickup) {
        this.parameter = control;
        this.min = low;
        this.max = high;
        this.centered = centre;
        this.pickup = pickup;
    }
}
