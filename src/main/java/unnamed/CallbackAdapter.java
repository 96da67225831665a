package unnamed;

/** Kind 12: the Bluetooth transport's message callback, holding the transport. */
public final class CallbackAdapter {
    public final byte kind;
    public GattManager owner;

    public CallbackAdapter(byte kind) {
        this.kind = kind;
    }
}
