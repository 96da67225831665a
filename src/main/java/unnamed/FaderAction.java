package unnamed;

/** An absolute control scaled from low to high; centre snaps the middle, pickup waits for the value to be met. */
public final class FaderAction extends AbstractPad {
    public final int control;
    public final float min;
    public final float max;
    public final boolean centre;
    public final boolean pickup;

    public FaderAction(int control, float low, float high, boolean centre, boolean pickup) {
        this.control = control;
        this.min = low;
        this.max = high;
        this.centre = centre;
        this.pickup = pickup;
    }
}
