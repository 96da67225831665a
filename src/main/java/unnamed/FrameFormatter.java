package unnamed;

/** Formats a frame number as its value class prints it. */
public final class FrameFormatter {
    private FrameFormatter() {
    }

    public static String format(long frameNumber) {
        return "FrameNumber(value=" + frameNumber + ")";
    }
}
