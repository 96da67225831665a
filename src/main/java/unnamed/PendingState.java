package unnamed;

/**
 * The install session is being written and committed; timestamp is elapsedRealtime.
 */
public final class PendingState implements Resolvable {
    public UpdateInfo info;
    public long timestamp;

    @Override
    public final UpdateInfo getSource() {
        return info;
    }

    @Override
    public final String toString() {
        return "Installing(build=" + info + ")";
    }
}
