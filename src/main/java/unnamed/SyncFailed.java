package unnamed;

/** A sync that couldn't run, with the reason shown. */
public final class SyncFailed implements ListeningSpec {
    public String message;

    @Override
    public final String toString() {
        return "Failed(" + message + ")";
    }
}
