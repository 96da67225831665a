package unnamed;

/**
 * A camera controller (camera-pipe): o guards q, its state, and s, the last camera error; e hears
 * when the camera is lost.
 */
public abstract class zm {
    public final Object o = new Object();
    public ip q;
    public qp s;
    public Listener e;

    /** Whether the controller is closed. */
    public abstract boolean c();

    /** Acts on the state just set in q. */
    public abstract void g();

    public interface Listener {
        void f();
    }
}
