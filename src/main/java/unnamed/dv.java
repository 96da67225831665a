package unnamed;

/** States of a capture session (hv.t) in which it takes no camera device. */
public enum dv {
    CLOSING,
    CLOSED
}
