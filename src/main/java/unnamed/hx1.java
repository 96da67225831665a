package unnamed;

import java.util.List;

/**
 * One pointer of an input event: a id, b uptime, c position on screen, d position, e down,
 * f pressure, g type, i historical samples, j scroll delta, k original position, l and m what
 * the platform event adds.
 */
public final class hx1 {
    public long a;
    public long b;
    public long c;
    public long d;
    public boolean e;
    public float f;
    public int g;
    public List i;
    public long j;
    public long k;
    public Object l;
    public Object m;
}
