/*
 * Modifier element that builds a PointerModifierNode holding the element's source and handler. On
 * update it copies both onto an existing node. Equality and hash use only source and key, never
 * handler.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

final class ModifierNodeElementKey extends ModifierNodeElement {
    public final InputSource source;
    public final Function2 handler;
    public final Object key;

    public ModifierNodeElementKey(InputSource inputSource, Function2 biCallback, Object obj) {
        this.source = inputSource;
        this.handler = biCallback;
        this.key = obj;
    }

    @Override
    public final ModifierNode create() {
        PointerModifierNode pointerModifierNode = new PointerModifierNode();
        pointerModifierNode.source = this.source;
        pointerModifierNode.handler = this.handler;
        return pointerModifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact same class. source is compared by reference and key with equals, so a
        // null key throws here.
        return this == obj || !(obj == null || ModifierNodeElementKey.class != obj.getClass() || this.source != ((ModifierNodeElementKey) obj).source || !this.key.equals(((ModifierNodeElementKey) obj).key));
    }

    /**
     * In Compose, update runs only when the new element is not equal to the old one. A new handler
     * therefore reaches an existing node only when the source or key also differ.
     */
    @Override
    public final void update(ModifierNode modifierNode) {
        PointerModifierNode pointerModifierNode = (PointerModifierNode) modifierNode;
        pointerModifierNode.source = this.source;
        pointerModifierNode.handler = this.handler;
    }

    @Override
    public final int hashCode() {
        // Built from the key's hash and source's hash, matching the fields equals checks.
        return this.key.hashCode() + MathUtils.hashBooleanMix(this.source.hashCode() * 31, 31, false);
    }
}
