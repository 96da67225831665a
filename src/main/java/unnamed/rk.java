package unnamed;

/** A button's colors: a container, b content, c disabled container, d disabled content. */
public final class rk {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public rk(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
