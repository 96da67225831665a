package unnamed;

public class ScopeKt {
    /** The status text of a guest's connection, as the notification shows it. */
    public static final String describeStatus(ConnectionState state) {
        switch (state) {
            case CONNECTING:
                return "Looking for the host";
            case JOINING:
                return "Joining";
            case CONNECTED:
                return "Connected";
            case DENIED:
                return "QR used or expired";
            case ENDED:
                return "Disconnected";
            default:
                return "Lost the host";
        }
    }
}
