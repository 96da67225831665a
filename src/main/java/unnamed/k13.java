package unnamed;

/** How a velocity tracker fits its samples. */
public enum k13 {
    Lsq2,
    Impulse
}
