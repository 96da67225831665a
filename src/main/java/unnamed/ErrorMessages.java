/*
 * Builds the failure text for a value the saved-state registry can't store, naming the value first
 * and pointing to a custom Saver.
 */
package unnamed;

/** Messages of the saved-state registry's failures. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * The value goes in by string concatenation, so a null value prints as null.
     */
    public static String unsupportedValue(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only"
                + " supports types which can be stored inside the Bundle. Please consider implementing a custom"
                + " Saver for this class and pass it to rememberSaveable().";
    }
}
