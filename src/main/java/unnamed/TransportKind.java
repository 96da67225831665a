package unnamed;

/**
 * The ways phones in a set reach each other.
 */
public enum TransportKind {
    WIFI_AWARE,
    LAN,
    BLUETOOTH,
    USB
}
