package unnamed;

/** The hover started by a ended. */
public final class xv0 implements a21 {
    public final wv0 a;

    public xv0(wv0 a) {
        this.a = a;
    }
}
