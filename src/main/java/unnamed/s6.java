package unnamed;

/**
 * The metadata of one captured frame. FrameResult only keeps it, compares it and prints it.
 */
public interface s6 {
}
