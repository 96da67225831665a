package unnamed;

/** The camera is open; a is its device. */
public final class gs extends bs {
    public final Object a;

    public gs(Object a) {
        this.a = a;
    }
}
