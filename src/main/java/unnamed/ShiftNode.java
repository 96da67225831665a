package unnamed;

/** Offsets its child by x, y in dp (StateContinuation 25). */
public final class ShiftNode {
    public float x;
    public float y;
    public boolean rtlAware;
}
