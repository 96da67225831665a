package unnamed;

/** The node ColorElement makes: it holds the element's color producer. */
public final class gf2 extends vh1 {
    public c3 g0;
}
