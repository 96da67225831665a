package unnamed;

/** A request to the window manager; the kinds extend this. */
public abstract class WindowRequest {
}
