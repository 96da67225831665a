/*
 * Four shared opcodes that move values between the slots of an execution context and a writer,
 * chosen by variant. Each constant's int and object operand counts match the operands its branch
 * of execute reads, so the counts and the reads must change together. Variant 0 computes a value
 * and stores it, and variant 1 loads a slot's value. Variants 2 and 3 pass a value to
 * invokeIndexed and dispose of what it returns, against a given slot or the root slot.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class OpcodeNode extends BaseOpcode {
    public final byte variant;

    /**
     * Counts are (ints, objects). PUT_SLOT reads int 0 and objects 0-1, and GET_SLOT reads int 0
     * and object 0; the indexed pair follows the same split.
     */
    public static final OpcodeNode PUT_SLOT = new OpcodeNode(1, 2, (byte) 0);
    public static final OpcodeNode GET_SLOT = new OpcodeNode(1, 1, (byte) 1);
    public static final OpcodeNode PUT_INDEXED = new OpcodeNode(1, 2, (byte) 2);
    public static final OpcodeNode GET_INDEXED = new OpcodeNode(1, 1, (byte) 3);

    public OpcodeNode(int intCount, int objectCount, byte variant) {
        super(intCount, objectCount);
        this.variant = variant;
    }

    @Override
    public final void execute(Operands operands, OpcodeWriter writer, ExecutionContext ctx, ExecutionState state, Frame frame) {
        int slotCount;
        switch (variant) {
            case 0: {
                // The value is produced by calling the Function0 operand at execution time.
                Object value = ((Function0) operands.objectOperand(0)).invoke();
                Slot slot = (Slot) operands.objectOperand(1);
                int localSlotIndex = operands.intOperand(0);

                // The same value goes to the context node at the slot's index, to the writer's
                // local slot, and onto the writer's results.
                slotCount = ctx.slotIndex(slot);
                ctx.updateNode(slotCount, value);

                writer.storeSlot(localSlotIndex, value);

                writer.pushResult(value);
                return;
            }
            case 1: {
                Slot slot = (Slot) operands.objectOperand(0);
                int localSlotIndex = operands.intOperand(0);

                writer.reset();

                Object value = ctx.getSlot(ctx.slotIndex(slot));
                writer.loadSlot(localSlotIndex, value);
                return;
            }
            case 2: {
                Object value = operands.objectOperand(0);
                Slot slot = (Slot) operands.objectOperand(1);
                int opcode = operands.intOperand(0);

                // Register the incoming value before it is stored
                if (value instanceof LabeledOffset) {
                    LabeledOffset offset = (LabeledOffset) value;
                    state.handles.release(offset);
                    state.tracker.register(offset);
                }

                slotCount = ctx.slotIndex(slot);
                Object result = ctx.invokeIndexed(slotCount, opcode, value);

                // Release whatever the slot held before
                if (result instanceof LabeledOffset) {
                    state.track((LabeledOffset) result);
                } else if (result instanceof ActionHandle) {
                    ((ActionHandle) result).release();
                }
                return;
            }
            default: {
                Object value = operands.objectOperand(0);
                int opcode = operands.intOperand(0);

                // Register the incoming value before it is stored
                if (value instanceof LabeledOffset) {
                    LabeledOffset offset = (LabeledOffset) value;
                    state.handles.release(offset);
                    state.tracker.register(offset);
                }

                // Same as variant 2, except the target is the context's root slot instead of a
                // Slot operand.
                Object result = ctx.invokeIndexed(ctx.rootSlot, opcode, value);

                // Release whatever the slot held before
                if (result instanceof LabeledOffset) {
                    state.track((LabeledOffset) result);
                } else if (result instanceof ActionHandle) {
                    ((ActionHandle) result).release();
                }
                return;
            }
        }
    }

    @Override
    public Slot resolveTarget(Operands operands) {
        // Reports the Slot operand from the same position execute reads it; variants 2 and 3 use
        // the base class answer.
        switch (variant) {
            case 0:
                return (Slot) operands.objectOperand(1);
            case 1:
                return (Slot) operands.objectOperand(0);
            default:
                return super.resolveTarget(operands);
        }
    }
}
