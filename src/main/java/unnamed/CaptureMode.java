package unnamed;

/** The capture mode of a capture config. */
public enum CaptureMode {
    DEFAULT
}
