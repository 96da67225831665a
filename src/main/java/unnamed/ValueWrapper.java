/*
 * Holds a ViewStateHolder key, returned by both getViewState and getHolder. Equality and hashing
 * delegate to the key, so wrappers of equal keys are interchangeable in maps and sets.
 */
package unnamed;

public final class ValueWrapper extends ComposeUtils {

    public final ViewStateHolder key;

    public ValueWrapper(ViewStateHolder key) {
        this.key = key;
    }

    @Override
    public final ViewStateHolder getViewState() {
        return key;
    }

    public final ViewStateHolder getHolder() {
        return key;
    }

    public final int hashCode() {
        // The hash is the key's hash, which matches equals, so equal wrappers always hash alike.
        return key.hashCode();
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ValueWrapper) {
            ValueWrapper providerValue = (ValueWrapper)other;
            // Wrappers are equal only when both are ValueWrapper instances with equal keys.
            if (this.key.equals(providerValue.key)) {
                return true;
            }
        }
        return false;
    }

}
