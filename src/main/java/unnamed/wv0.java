package unnamed;

/** The pointer entered the component (hover start). */
public final class wv0 implements a21 {
}
