package unnamed;

/** A surface that comes later: result gives it once it is ready. */
public final class PendingSurface {
    public CameraResult result;
}
