package unnamed;

/** A payload with its kind number, saved as [saved kind, payload]. */
public final class KindedEntry {
    public int kind;
    public Object payload;
}
