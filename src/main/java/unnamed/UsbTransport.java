package unnamed;

/**
 * The USB accessory link as one transport of a set.
 */
public final class UsbTransport {
    public TransportKind type;
}
