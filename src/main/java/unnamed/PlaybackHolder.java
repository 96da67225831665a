package unnamed;

/** The receiver a seek or scroll step runs on: the controller it moves. */
public final class PlaybackHolder {
    public PlaybackController controller;
}
