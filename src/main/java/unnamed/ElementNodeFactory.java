/*
 * Holds four node settings and turns them into an ElementNode: create builds a fresh node from
 * them, and update pushes them into an existing node. equals and hashCode use the same four
 * fields.
 */
package unnamed;

final class ElementNodeFactory extends BorderElement {
    public AudioSurface primary;
    public ShapeHolder secondary;
    public ColorHolder tint;
    public boolean enabled;

    @Override
    public final ModifierNode create() {
        ElementNode elementNode = new ElementNode();
        elementNode.primary = this.primary;
        elementNode.secondary = this.secondary;
        // A created node always starts visible with a null source; update likewise passes null and
        // true alongside the four fields.
        elementNode.visible = true;
        elementNode.tint = this.tint;
        elementNode.enabled = this.enabled;
        elementNode.source = null;
        return elementNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || ElementNodeFactory.class != obj.getClass()) {
                return false;
            }
            ElementNodeFactory elementNodeFactory = (ElementNodeFactory) obj;
            // primary and secondary compare by reference, tint by Objects2.areEqual, enabled by
            // value; an object of a subclass never counts as equal.
            if (this.primary != elementNodeFactory.primary || this.secondary != elementNodeFactory.secondary || !Objects2.areEqual(this.tint, elementNodeFactory.tint) || this.enabled != elementNodeFactory.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((ElementNode) modifierNode).updateNode(null, this.tint, this.secondary, this.primary, this.enabled, true);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.primary.hashCode() * 31;
        // Mixes the fields in a fixed order with constant true and false between them; primary and
        // secondary are dereferenced directly, so both must be non-null before hashing, while a
        // null tint counts as 0.
        int mixed = GeneralUtils.hashBooleanMix(GeneralUtils.hashBooleanMix((this.secondary.hashCode() + hashCode) * 31, 31, true), 961, false);
        ColorHolder colorHolder = this.tint;
        return GeneralUtils.hashBooleanMix((mixed + (colorHolder != null ? colorHolder.hashCode() : 0)) * 961, 31, this.enabled);
    }

    public ElementNodeFactory() {
    }
}
