package unnamed;

/** A transport of one connection type that a set starts and stops. */
public abstract class PendingItem {
    public ConnectionType type;
    /** What the transport is doing, as shown to the user. */
    public volatile String status;

    public PendingItem() {
    }

    public PendingItem(ConnectionType type) {
        this.type = type;
    }

    public abstract void start();

    public abstract void stop();
}
