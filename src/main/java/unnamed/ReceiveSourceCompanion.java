package unnamed;

/** The one companion every ReceiveSource shares (ReceiveSource.DEFAULT). */
public final class ReceiveSourceCompanion {
    public static final ReceiveSourceCompanion INSTANCE = new ReceiveSourceCompanion();

    private ReceiveSourceCompanion() {
    }
}
