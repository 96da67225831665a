package unnamed;

/**
 * Only holds the delegate that StateReader reads its value through.
 */
public final class ScopedHandle extends ComposeUtils implements ExpressionNode {
    public ScopedDelegate delegate;
}
