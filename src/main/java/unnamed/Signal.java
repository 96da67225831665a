package unnamed;

/** A signal a surface setup callback is handed (SurfaceCallbacks.NOOP ignores it). */
public interface Signal {
}
