package unnamed;

/**
 * Adds no behaviour and passes completion and context straight to ContinuationBase.
 */
public final class ChildNode extends ContinuationBase {
    public ChildNode(Completion completion, CompletionContext context) {
        super(completion, context);
    }
}
