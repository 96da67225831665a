package unnamed;

/**
 * A guest's view of the host's library sign-in: none (also before the host has said anything) or
 * waiting; signed in, the view is the host's Account.
 */
public enum LinkStatus {
    NONE,
    WAITING
}
