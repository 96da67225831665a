package unnamed;

/** The camera pipe's use-case camera, as PageLoadContinuation kinds 3 and 4 use it. */
public interface hz2 {
    /** Whether the camera is ready for requests (Boolean), or COROUTINE_SUSPENDED. */
    Object g(Object continuation);
}
