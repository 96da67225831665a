/*
 * Creates a gf2 node carrying the color producer in e, and f copies the current producer onto an
 * existing node; equality and hash depend only on that producer.
 */
package unnamed;

public final class ColorElement extends bi1 {
    public c3 colorProducer;

    @Override
    public final vh1 e() {
        c3 producer = this.colorProducer;
        gf2 node = new gf2();
        node.g0 = producer;
        return node;
    }

    @Override
    public final void f(vh1 modifierNode) {
        ((gf2) modifierNode).g0 = this.colorProducer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a ColorElement, including null, compares unequal.
        ColorElement other = obj instanceof ColorElement ? (ColorElement) obj : null;
        return other != null && k2.y(this.colorProducer, other.colorProducer);
    }

    @Override
    public final int hashCode() {
        return this.colorProducer.hashCode();
    }
}
