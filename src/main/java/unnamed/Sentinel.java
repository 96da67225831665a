package unnamed;

import java.io.Serializable;

public final class Sentinel
implements Serializable {
    /**
     * Single shared instance, meant to be compared by identity.
     */
    public static final Sentinel INSTANCE = new Sentinel();
}
