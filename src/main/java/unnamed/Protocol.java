package unnamed;

/** Constants of the set protocol. */
public final class Protocol {
    /** The transport bits a sharing peer may relay: Wi-Fi Aware, LAN, Bluetooth and USB (not LOCAL). */
    public static final int PROTOCOL_VERSION = 15;

    private Protocol() {
    }
}
