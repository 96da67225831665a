package unnamed;

/**
 * Holds a capture config; CameraSessionCoroutine stage 6 clears it. Only the member that stage
 * uses is declared here; the rest of the class is still to be written from its callers.
 */
public class ConfigHolder {
    public Object config;
    /** The value when the holder is used as a plain mutable cell. */
    public Object value;
    /** The value when a node search keeps the node it stopped at (StateStepper). */
    public Object target;
    /** The camera session being opened (CameraOpenCoroutine clears it when the open is cancelled). */
    public Object session;
    /** Which holder this is (5: options handed to a capture config). */
    public byte kind;

    public ConfigHolder() {
    }

    public ConfigHolder(byte kind) {
        this.kind = kind;
    }
}
