package unnamed;

/** The node of a pointer input element: it runs the element's collector. */
public final class CollectorNode extends ObservableNode {
    public SuspendingCollector collector;

    /** Called before a new collector is swapped in. */
    public final void reset() {
        onReset();
    }
}
