package unnamed;

/** One output's calibration result: its label, the offset it had (ms) and the offset measured (ms; null when the tone wasn't heard). */
public final class LatencyState {
    public String text;
    public int actualMs;
    public Integer expectedMs;
}
