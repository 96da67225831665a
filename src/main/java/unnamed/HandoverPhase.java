package unnamed;

/**
 * Steps of handing hosting over to another phone; FAILED when it stopped with a reason.
 */
public enum HandoverPhase {
    PREPARING,
    MOVING,
    DONE,
    FAILED
}
