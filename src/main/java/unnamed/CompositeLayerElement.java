/*
 * Node factory that builds and refreshes a TransitionSizeNode from nine settings: a transition,
 * three optional render handlers, enter and exit transitions, a size transform, a lookahead
 * callback and lookahead info. create builds a fresh node from these fields, and update copies the
 * same nine fields onto an existing node, so a node always mirrors the latest element. equals and
 * hashCode decide whether two elements hold the same settings.
 */
package unnamed;
import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

final class CompositeLayerElement extends NodeFactory {
    public Transition layout;
    public RenderNodeHandler start;
    public RenderNodeHandler center;
    public RenderNodeHandler end;
    public EnterTransitionImpl colors;
    public ExitTransitionImpl brush;
    public SizeTransform style;
    public Function0 padding;
    public LookaheadInfo shape;

    public CompositeLayerElement() {
    }

    @Override // unnamed.NodeFactory
    public final ObservableNode create() {
        // Each node field is set from the element field of matching position (layout to
        // transition, start to sizeAnimation, and so on), the same mapping that update uses.
        TransitionSizeNode o = new TransitionSizeNode();
        o.transition = this.layout;
        o.sizeAnimation = this.start;
        o.offsetAnimation = this.center;
        o.scaleAnimation = this.end;
        o.enterState = this.colors;
        o.exitState = this.brush;
        o.sizeTransform = this.style;
        o.lookaheadRunning = this.padding;
        o.lookaheadInfo = this.shape;
        o.lookaheadSize = -9223372034707292160L;
        SizeLimits.create(0, 0, 15);
        // Two selectors are created that both point back at the new node, told apart by the
        // variant byte: 0 for the enter constraint and 1 for the exit constraint.
        o.enterConstraint = new EnterExitBrushSelector(o, (byte) 0);
        o.exitConstraint = new EnterExitBrushSelector(o, (byte) 1);
        // Orders all the field writes above before the node reference is returned, so a thread
        // that later reads the reference sees the node fully set up.
        VarHandle.storeStoreFence();
        return o;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof CompositeLayerElement)) {
            return false;
        }
        CompositeLayerElement compositeLayerElement = (CompositeLayerElement) other;
        // Every field is compared with Objects2.equals except padding, which must be the very same
        // function instance; two equal-looking lambdas that are separate objects make the elements
        // unequal.
        return Objects2.equals(compositeLayerElement.layout, this.layout) && Objects2.equals(compositeLayerElement.start, this.start) && Objects2.equals(compositeLayerElement.center, this.center) && Objects2.equals(compositeLayerElement.end, this.end) && Objects2.equals(compositeLayerElement.colors, this.colors) && Objects2.equals(compositeLayerElement.brush, this.brush) && Objects2.equals(compositeLayerElement.style, this.style) && compositeLayerElement.padding == this.padding && Objects2.equals(compositeLayerElement.shape, this.shape);
    }

    public final int hashCode() {
        // Only start, center and end may be null here (they add 0); layout, colors, brush,
        // padding, shape and style are dereferenced directly, and colors and brush contribute the
        // hash of their data field.
        int hashCode = this.layout.hashCode() * 31;
        RenderNodeHandler anchor = this.start;
        int hashCode2 = (hashCode + (anchor != null ? anchor.hashCode() : 0)) * 31;
        RenderNodeHandler anchor2 = this.center;
        int hashCode3 = (hashCode2 + (anchor2 != null ? anchor2.hashCode() : 0)) * 31;
        RenderNodeHandler anchor3 = this.end;
        int hashCode4 = (hashCode3 + (anchor3 != null ? anchor3.hashCode() : 0)) * 31;
        int hashCode5 = (this.colors.data.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.brush.data.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.padding.hashCode() + hashCode6) * 31;
        int hashCode8 = this.shape.hashCode() * 31 + hashCode7;
        return this.style.hashCode() + hashCode8;
    }

    @Override // unnamed.NodeFactory
    public final void update(ObservableNode node) {
        // Unlike create, update leaves lookaheadSize and both constraint selectors as they are on
        // the existing node, so only the nine mirrored settings change.
        TransitionSizeNode transitionSizeNode = (TransitionSizeNode) node;
        transitionSizeNode.transition = this.layout;
        transitionSizeNode.sizeAnimation = this.start;
        transitionSizeNode.offsetAnimation = this.center;
        transitionSizeNode.scaleAnimation = this.end;
        transitionSizeNode.enterState = this.colors;
        transitionSizeNode.exitState = this.brush;
        transitionSizeNode.sizeTransform = this.style;
        transitionSizeNode.lookaheadRunning = this.padding;
        transitionSizeNode.lookaheadInfo = this.shape;
    }
}
