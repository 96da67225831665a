package unnamed;

/** Eight style entries, filled in by DefaultProvider kind 27. */
public final class StyleSet {
    public StyleEntry first;
    public StyleEntry second;
    public StyleEntry third;
    public StyleEntry fourth;
    public StyleEntry fifth;
    public StyleEntry sixth;
    public StyleEntry seventh;
    public StyleEntry eighth;
}
