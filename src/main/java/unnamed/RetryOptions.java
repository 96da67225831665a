/*
 * Immutable retry policy: whether to retry, how long to wait first, and whether to complete
 * without failure. The shared constants cover giving up, retrying after 500 ms, and completing
 * without failure.
 */
package unnamed;

public final class RetryOptions {

    public final boolean shouldRetry;
    /**
     * Stored as a short, so only delays up to 32,767 keep their value; 70,000 would become 4,464.
     */
    public final short delayMillis;
    public final boolean completeWithoutFailure;

    public static final RetryOptions NO_RETRY;

    public static final RetryOptions RETRY_AFTER_DELAY;

    public static final RetryOptions COMPLETE_WITHOUT_FAILURE;

    static {
        NO_RETRY = new RetryOptions(false, 0L, false);
        RETRY_AFTER_DELAY = new RetryOptions(true, 500L, false);
        new RetryOptions(true, 100L, false);
        COMPLETE_WITHOUT_FAILURE = new RetryOptions(false, 0L, true);
    }

    public RetryOptions(final boolean shouldRetry, final long delayMillis, final boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.delayMillis = (short) (int) delayMillis;
        // Completing without failure cannot be combined with retrying. The check runs after
        // shouldRetry and delayMillis have been assigned.
        if (completeWithoutFailure) {
            String message = "shouldRetry must be false when completeWithoutFailure is set to true";
            boolean notRetrying = !shouldRetry;
            Checks.require(message, notRetrying);
        }

        this.completeWithoutFailure = completeWithoutFailure;
    }

}
