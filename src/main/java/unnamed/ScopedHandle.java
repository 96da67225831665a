package unnamed;

/**
 * Only holds the delegate that StateReader reads its value through.
 */
public final class ScopedHandle extends ComposeUtils implements ExpressionNode {
    public ScopedDelegate delegate;

    /** A handle draws nothing, so it has no bounds of its own. */
    @Override
    public final ViewStateHolder getViewState() {
        return ViewStateHolder.ZERO;
    }
}
