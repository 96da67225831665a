package unnamed;

/** A drag of the component started. */
public final class bd0 implements a21 {
}
