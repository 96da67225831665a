/*
 * ForwardingStage whose wrap builds a new ForwardingNode from the given slot, source and holder.
 * The new node keeps this node's inner sender, which getInner returns.
 */
package unnamed;

public final class ForwardingNode extends ForwardingStage {
    @Override
    public final StageBase wrap(InsetsController holder, int slotId, SlotSource source) {
        return new ForwardingNode(slotId, source, holder, inner);
    }

    @Override
    public final ChannelSender getInner() {
        return inner;
    }

    public ForwardingNode(int slotId, SlotSource source, InsetsController holder, ChannelSender inner) {
        super(slotId, source, holder, inner);
    }
}
