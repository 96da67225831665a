package unnamed;

/**
 * A state of the update flow. Resolved states are the ones already carrying an update through
 * download and install; a check or a new request leaves them alone.
 */
public interface Resolvable {
    UpdateInfo getSource();

    default boolean isResolved() {
        return this instanceof ProgressState || this instanceof BuildReadyResult
                || this instanceof PendingState || this instanceof InstallReadyState;
    }
}
