package unnamed;

/**
 * Kind 13: the guest connection's listener; its target is the SessionHost that CommandTask kinds
 * 25 to 29 hand the connection's results to.
 */
public final class ManagerHolder {
    public final byte kind;
    public Object target;
    public CaptureSource source;

    public ManagerHolder(byte kind) {
        this.kind = kind;
    }

    /** The keyframe spline (kind 0): segments[i] holds the arcs between times[i] and times[i + 1]. */
    public InterpolatedRotor[][] segments;

    /**
     * Kind 0: arcs through values (one row per time) for KeyframeAnimator. Each pair of columns
     * gets one arc per segment. Mode 0 draws lines, 1 and 2 start an arc vertical or horizontal,
     * 3 turns the other way from the segment before.
     */
    public ManagerHolder(int[] modes, float[] times, float[][] values) {
        this.kind = 0;
        InterpolatedRotor[][] arcs = new InterpolatedRotor[times.length - 1][];
        int mode = 1;
        int last = 1;
        for (int i = 0; i < arcs.length; i++) {
            switch (modes[i]) {
                case 1:
                case 2:
                    last = modes[i];
                    mode = last;
                    break;
                case 3:
                    mode = last == 1 ? 2 : 1;
                    last = mode;
                    break;
                default:
                    mode = 0;
                    break;
            }
            float[] from = values[i];
            float[] to = values[i + 1];
            InterpolatedRotor[] row = new InterpolatedRotor[from.length / 2 + from.length % 2];
            for (int j = 0; j < row.length; j++) {
                int k = j * 2;
                row[j] = new InterpolatedRotor(mode, times[i], times[i + 1], from[k], from[k + 1], to[k], to[k + 1]);
            }
            arcs[i] = row;
        }
        this.segments = arcs;
    }
}
