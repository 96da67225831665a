/*
 * Value pair of a primary and a secondary output config, with field-wise equality and hashing.
 * Both fields must be non-null for equals and hashCode.
 */
package unnamed;

public final class DualOutConfig {
    public OutputConfig2 primaryOutConfig;
    public OutputConfig2 secondaryOutConfig;

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return equal;
        }

        if (other instanceof DualOutConfig) {
            DualOutConfig that = (DualOutConfig) other;
            if (this.primaryOutConfig.equals(that.primaryOutConfig) && this.secondaryOutConfig.equals(that.secondaryOutConfig)) {
                return equal;
            }

            equal = false;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Only the primary hash is mixed with 1000003, so swapping primary and secondary generally
        // changes the result.
        int primaryHash = (this.primaryOutConfig.hashCode() ^ 1000003) * 1000003;
        return this.secondaryOutConfig.hashCode() ^ primaryHash;
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
