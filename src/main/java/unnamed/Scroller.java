package unnamed;

/**
 * A scroll position in whole pixels (counter) up to range; the fraction of a scroll that did not
 * make a whole pixel waits in residual (DispatchLambda2 mode 22 consumes a scroll delta).
 */
public final class Scroller {
    public Counter counter;
    public Counter range;
    public float residual;
}
