package unnamed;

/** The keys of an inset's four sides: b left, c top, d right, e bottom. */
public final class tz0 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
