package unnamed;

/**
 * Receives a boolean result.
 */
public interface BooleanCallback {
    /**
     * Receives the result as a primitive boolean, without boxing.
     */
    void onResult(boolean result);
}
