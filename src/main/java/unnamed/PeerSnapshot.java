package unnamed;

/** One peer of a hosted set as the host last saw it. */
public final class PeerSnapshot {
    public PeerState state;
}
