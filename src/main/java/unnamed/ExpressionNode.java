package unnamed;

/**
 * A node a traversal collects (DispatchLambda2 kind 9 adds each to its list); ScopedHandle is one.
 */
public interface ExpressionNode {
}
