package unnamed;

import java.io.Serializable;

public final class Sentinel
implements Serializable {
    /**
     * Single shared instance, meant to be compared by identity.
     */
    public static final Sentinel INSTANCE = new Sentinel();
    public final String name;
    public final byte kind;

    public Sentinel() {
        this(null, (byte) 0);
    }

    /** A named marker, as kotlinx.coroutines' Symbol. */
    public Sentinel(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return name != null ? "<" + name + ">" : super.toString();
    }
}
