package unnamed;

/**
 * A newer build is on offer and nothing is running for it.
 */
public final class CheckingState implements Resolvable {
    public UpdateInfo info;

    @Override
    public final UpdateInfo getSource() {
        return info;
    }

    @Override
    public final String toString() {
        return "Available(build=" + info + ")";
    }
}
