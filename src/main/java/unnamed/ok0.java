package unnamed;

/** The component gained focus. */
public final class ok0 implements a21 {
}
