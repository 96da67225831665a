package unnamed;

/** The kinds of window inset, by their platform type flags (FlagMaps maps flag to kind). */
public final class q43 {
    public static final s43 g = new s43("statusBars", 1);
    public static final s43 f = new s43("navigationBars", 2);
    public static final s43 b = new s43("captionBar", 4);
    public static final s43 d = new s43("ime", 8);
    public static final s43 h = new s43("systemGestures", 16);
    public static final s43 e = new s43("mandatorySystemGestures", 32);
    public static final s43 i = new s43("tappableElement", 64);
    public static final s43 c = new s43("displayCutout", 128);
    /** The waterfall edges, which have no flag of their own. */
    public static final r43 j = new r43("waterfall");

    private q43() {
    }
}
