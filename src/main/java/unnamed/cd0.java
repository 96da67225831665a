package unnamed;

/** The drag started by a stopped. */
public final class cd0 implements a21 {
    public final bd0 a;

    public cd0(bd0 a) {
        this.a = a;
    }
}
