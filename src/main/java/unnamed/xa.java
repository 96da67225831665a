package unnamed;

/**
 * Kind 1: a map from AnimationKey to float kept in parallel arrays (keys, values, flags), the
 * first size entries in use. The owner grows the arrays when they are full.
 */
public final class xa {
    public final byte kind;
    public Object keys;
    public Object values;
    public Object flags;
    public int size;

    public xa(byte kind) {
        this.kind = kind;
        this.keys = new AnimationKey[4];
        this.values = new float[4];
        this.flags = new byte[4];
    }
}
