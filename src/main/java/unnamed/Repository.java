package unnamed;

/**
 * Bring-into-view state of a scrolling container: its pending requests, whether the scroll to them
 * runs, and whether the focused child is still followed.
 */
public final class Repository {
    public boolean signInActive;
    public boolean trackingFocus;
    public PlaybackController controller;
    public SecureTokenCodec requests;
}
