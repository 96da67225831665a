package unnamed;

/** The close listener a shared frame source forwards closes to. */
public interface FrameListener extends CloseListener {
}
