package unnamed;

/** The camera is closed; i is the error that closed it, or null. */
public final class es extends bs {
    public final qp i;

    public es(qp i) {
        this.i = i;
    }
}
