package unnamed;

/** A still-capture request of the camera pipe (PageLoadContinuation kinds 3 and 4). */
public interface kl2 {
}
