package unnamed;

/**
 * Kind 13: the guest connection's listener; its target is the SessionHost that CommandTask kinds
 * 25 to 29 hand the connection's results to.
 */
public final class ManagerHolder {
    public final byte kind;
    public Object target;
    public CaptureSource source;

    public ManagerHolder(byte kind) {
        this.kind = kind;
    }
}
