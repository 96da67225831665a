package unnamed;

public abstract class Constants {
    /**
     * Loading this class also initializes IntTable through the read below.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Read for its class-initialization side effect.
        int[] values = IntTable.VALUES;
    }
}
