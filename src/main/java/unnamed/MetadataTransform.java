/*
 * Holds one transform function, compared by reference identity, with past and future fixed at 0 in
 * hashCode and toString.
 */
package unnamed;

public final class MetadataTransform {

    public TransformFunction transformFn;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof unnamed.MetadataTransform)) {
            return false;
        }
        unnamed.MetadataTransform metadatatransform = (MetadataTransform) other;
        return this.transformFn == metadatatransform.transformFn;
    }

    @Override
    public int hashCode() {
        // The constant part comes from the two zero fields; transformFn must be non-null for the
        // hash.
        int hash = Strings.mixInt(0, Integer.hashCode(0) * 31, 31);
        return this.transformFn.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "MetadataTransform(past=" + 0 + ", future=" + 0 + ", transformFn=" + this.transformFn + ")";
    }
}
