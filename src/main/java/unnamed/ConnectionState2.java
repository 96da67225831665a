package unnamed;

/** A peer of a hosted set: connected, not heard from recently, refused (QR already used), or left. */
public enum ConnectionState2 {
    CONNECTED,
    OFFLINE,
    REFUSED,
    LEFT
}
