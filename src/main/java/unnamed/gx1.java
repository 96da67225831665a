package unnamed;

/** A pressed pointer as last seen: a its uptime, b its position, c whether it was down. */
public final class gx1 {
    public long a;
    public long b;
    public boolean c;
}
