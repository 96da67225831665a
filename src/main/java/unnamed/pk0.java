package unnamed;

/** The focus given by a was lost. */
public final class pk0 implements a21 {
    public final ok0 a;

    public pk0(ok0 a) {
        this.a = a;
    }
}
