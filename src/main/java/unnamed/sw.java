package unnamed;

/**
 * A ripple's state layer: a bounded, b the ripple alpha (n90), c the animated alpha (Animatable),
 * d the hover, focus and drag interactions in progress, e the one shown.
 */
public final class sw {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
