package unnamed;

/** A listener kept under its short name; kind 6 tells listener U of a new image in reader T. */
public final class st implements nx0 {
    public final byte kind;
    public Object T;
    public Object U;

    public st(byte kind) {
        this.kind = kind;
    }

    @Override
    public void a(ox0 reader) {
        // The wrapper T stands for the reader it wraps.
        ((nx0) this.U).a((ox0) this.T);
    }
}
