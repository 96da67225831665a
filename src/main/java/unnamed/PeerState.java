package unnamed;

/** A hosted set's peer: connected, not heard from recently, refused (QR already used), or left. */
public enum PeerState {
    CONNECTED,
    OFFLINE,
    DENIED,
    LEFT
}
