/*
 * Edit operation built with the values 0, 1 and 1. Its apply reads its first argument as a
 * ValueKey and looks it up in the observer's map.
 */
package unnamed;

public final class PassthroughEffect extends EditOperation {

    public PassthroughEffect(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(OperationArguments descriptors, NodeApplier outputSink, SlotEditor transform, ApplyObserver position, ErrorContext outputType) {
        ValueKey arcLength = (ValueKey) descriptors.argument(0);
        ObjectMap frame = position.lookup;
        // No lookup happens when the observer has no map.
        if (frame != null) {
            MappedValue passthrough = (MappedValue) frame.find(arcLength);
        }
    }

    // Default instance
    public static final PassthroughEffect DEFAULT = new PassthroughEffect(0, 1, 1);
}
