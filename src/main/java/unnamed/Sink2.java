package unnamed;

/** The sink a ThreadContext and the camera pipe's setup (TaskDispatcher3) hand on; no members are called. */
public interface Sink2 {
}
