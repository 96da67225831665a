package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The ways phones in a set reach each other; LOCAL is this device itself. A type's bit in a
 * transport mask is 1 << code.
 */
public enum ConnectionType {
    WIFI_AWARE(0, true),
    LAN(1, true),
    BLUETOOTH(2, false),
    USB(3, true),
    LOCAL(4, false);

    public static final List<ConnectionType> ALL_TYPES = Arrays.asList(values());
    public final int code;
    /** Fast enough to carry audio; single-path sends pick only these. */
    public final boolean preferred;

    ConnectionType(int code, boolean preferred) {
        this.code = code;
        this.preferred = preferred;
    }

    public static int mask(Iterable<ConnectionType> types) {
        int mask = 0;
        for (ConnectionType type : types) {
            mask |= 1 << type.code;
        }
        return mask;
    }
}
