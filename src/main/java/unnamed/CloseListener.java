package unnamed;

/** Told when an image frame is closed. */
public interface CloseListener {
    void onClosed(ImageFrame frame);
}
