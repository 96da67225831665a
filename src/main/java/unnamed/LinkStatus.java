package unnamed;

/** A guest's view of the host's library sign-in before the host has said anything: none. */
public enum LinkStatus {
    NONE
}
