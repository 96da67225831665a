package unnamed;

/** A camera controller's state after its camera closed: i disconnected, j failed, l stopped. */
public enum ip {
    i,
    j,
    l
}
