package unnamed;

/**
 * One automix choice a host shares: its length in bars, its beat length, how it mixes, the lanes
 * it uses, whether it is the picked one, and its time.
 */
public final class AutoOption {
    public int bars;
    public float beats;
    public String how;
    public String lanes;
    public boolean picked;
    public int t;
}
