package unnamed;

/** How a relative control (jog, browse knob) encodes its signed steps in a 7-bit value. */
public enum Encoding {
    OFFSET64,
    TWOS
}
