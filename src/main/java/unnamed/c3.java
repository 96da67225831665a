package unnamed;

/** Gives a color (packed, as Color holds it) each time it is asked. */
public interface c3 {
    long color();
}
