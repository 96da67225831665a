package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places an enter/exit node's child: at its slide offset plus its animated alignment offset plus
 * where the node's alignment puts the target size within the animated size. The scope places
 * without layers yet, so layerBlock (alpha, scale, transform origin) is kept for when it does.
 */
public final class LayoutBlock implements Function1 {
    public final TransitionSizeNode node;
    public final State slide;
    public final long measuredSize;
    public final long targetSize;
    public final long animatedSize;
    public final Placeable placeable;
    public final long offset;
    public final DraggableAnchors layerBlock;

    public LayoutBlock(TransitionSizeNode node, State slide, long measuredSize, long targetSize, long animatedSize, Placeable placeable, long offset, DraggableAnchors layerBlock) {
        this.node = node;
        this.slide = slide;
        this.measuredSize = measuredSize;
        this.targetSize = targetSize;
        this.animatedSize = animatedSize;
        this.placeable = placeable;
        this.offset = offset;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object invoke(Object scope) {
        long slideOffset = slide != null ? ((PackedPair) slide.getValue()).packed : 0L;
        TargetSizeValue alignment = node.targetSize;
        long alignOffset = alignment != null ? alignment.transform(targetSize, animatedSize, LayoutDirection.Ltr) : 0L;
        int x = (int) (slideOffset >> 32) + (int) (offset >> 32) + (int) (alignOffset >> 32);
        int y = (int) slideOffset + (int) offset + (int) alignOffset;
        PlaceholderScope.place((PlaceholderScope) scope, placeable, x, y);
        return Unit.INSTANCE;
    }
}
