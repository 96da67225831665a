package unnamed;

/** Offsets its child by what offsetProvider gives for the placement scope (StateContinuation 24). */
public final class OffsetNode {
    public StateContinuation offsetProvider;
    public boolean rtlAware;
}
