/*
 * Slot operation that reads an anchor from its first object operand and seeks the slot editor to
 * the index that anchor resolves to.
 */
package unnamed;

public final class LocalValueOp extends Operation {
    public static final LocalValueOp INSTANCE = new LocalValueOp(0, 1, 1);

    public LocalValueOp(int arg1, int arg2, int arg3) {
        super(arg1, arg2, arg3);
    }

    @Override
    public final void evaluate(OperationArgs operand, NodeApplier parentAttributeSupplier, SlotEditor contextState, RememberTracker states, ErrorContext arguments) {
        SlotAnchor anchor = (SlotAnchor) operand.getObject(0);
        anchor.getClass();
        contextState.seek(contextState.anchorIndex(anchor));
    }
}
