package unnamed;

/**
 * What a joined phone answers the Mac on the USB cable: nothing (IDLE), the host link the Mac
 * itself sent (MAC_SET), or a link asked of the host (ASK_HOST).
 */
public enum MacMode {
    IDLE,
    MAC_SET,
    ASK_HOST
}
