package unnamed;

/** A press interaction. */
public interface my1 extends a21 {
}
