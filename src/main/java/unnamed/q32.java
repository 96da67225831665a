package unnamed;

/** A failed capture: C whether the frame was dropped, E its sequence id, o the platform object of a class. */
public interface q32 {
    boolean C();

    int E();

    Object o(nx type);
}
