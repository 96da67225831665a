package unnamed;

/** The camera is closing. */
public final class fs extends bs {
}
