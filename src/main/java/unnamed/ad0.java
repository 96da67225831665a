package unnamed;

/** The drag started by a was cancelled. */
public final class ad0 implements a21 {
    public final bd0 a;

    public ad0(bd0 a) {
        this.a = a;
    }
}
