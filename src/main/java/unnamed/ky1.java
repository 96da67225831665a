package unnamed;

/** A press started at a, an Offset packed as x in the high and y in the low 32 bits. */
public final class ky1 implements my1 {
    public final long a;

    public ky1(long a) {
        this.a = a;
    }
}
