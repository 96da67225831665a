package unnamed;

/** Colours the waveform painter names by its short name: f white (ticks, playhead), t red (the end warning). */
public final class ds1 {
    public static final long f = Color.White;
    public static final long t = Color.Red;

    private ds1() {
    }
}
