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

    /** An unnamed marker of a kind (ComposeUtils' sentinels 6 and 7). */
    public Sentinel(byte kind) {
        this(null, kind);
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
