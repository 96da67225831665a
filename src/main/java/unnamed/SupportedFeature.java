/*
 * Wrapper marking a feature as supported. Equality compares the wrapped feature by reference,
 * while hashCode delegates to that feature, so feature must be set before the object is hashed.
 */
package unnamed;

public final class SupportedFeature implements FeatureSupport {
    public SecureTokenCodec feature;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeature)) {
            return false;
        }
        // Reference comparison means two wrappers are equal only when they hold the very same
        // feature instance.
        return this.feature == ((SupportedFeature) obj).feature;
    }

    @Override
    public final int hashCode() {
        return this.feature.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.feature + ')';
    }
}
