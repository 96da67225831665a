package unnamed;

/** A plain base class of value classes; toSize turns a packed int size into a packed float size. */
public abstract class CoreBase {
    public static long toSize(long intSize) {
        return DensityScale.toIntrinsicSize(intSize);
    }
}
