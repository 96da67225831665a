package unnamed;

/** A modifier node that measures and places its one child (LayoutModifierNode under the animation code's name). */
public interface LayoutModifier extends LayoutModifierNode {
}
