package unnamed;

/**
 * The host's handover as the set sees it (message 20): the device taking over, what stage it is
 * at, how far along and the text shown.
 */
public final class HandoverStatus {
    public int to;
    public String name;
    public HandoverPhase phase;
    public float progress;
    public String message;
}
