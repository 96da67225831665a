package unnamed;

/** The capture requests waited for: f the waits in request order (under lock c), q how many are open. */
public final class tz2 {
    public final Object c = new Object();
    public final sb f = new sb();
    public final AtomicCounter q = new AtomicCounter(0);
}
