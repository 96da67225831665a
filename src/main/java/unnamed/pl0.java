package unnamed;

/** Font styles under their renamed names: U the monospaced one used for lengths. */
public final class pl0 {
    public static final Object U = "monospace";
}
