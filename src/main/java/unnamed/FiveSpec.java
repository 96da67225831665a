package unnamed;

/** A spec whose value is a packed pair of floats (FloatBits packs it). */
public final class FiveSpec {
    public long packed;
}
