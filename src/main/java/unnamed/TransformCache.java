package unnamed;

/** The colour transforms made so far, by source id in the low 6 bits and destination id above. */
public final class TransformCache {
    public static final IntKeyedCache cache = new IntKeyedCache();
}
