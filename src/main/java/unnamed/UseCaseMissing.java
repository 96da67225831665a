/*
 * Feature-support result recording that a feature needs use cases that are missing, holding the
 * use-case text and the policy that asks for them.
 */
package unnamed;

public final class UseCaseMissing implements FeatureSupport {
    public String requiredUseCases;
    public AbstractPolicy featureRequiring;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UseCaseMissing) {
                UseCaseMissing other = (UseCaseMissing) o;
                // requiredUseCases is compared with String.equals, so it must be non-null on this
                // side; featureRequiring goes through Objects2.equals.
                if (!this.requiredUseCases.equals(other.requiredUseCases) || !Objects2.equals(this.featureRequiring, other.featureRequiring)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so each must be set before hashing; the use-case hash is
        // multiplied by 31 before the policy hash is added.
        return this.featureRequiring.hashCode() + ((this.requiredUseCases.hashCode() + 0) * 31);
    }

    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
