package unnamed;

/** The mode options a capture config keeps for its capture mode. */
public final class ModeConverter {
    public static Object toOptions(CaptureMode mode) {
        return mode;
    }
}
