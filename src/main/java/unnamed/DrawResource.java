package unnamed;

/** What DrawingNode keeps in painter; nothing in the code reads or sets it, so it names no member. */
public interface DrawResource {
}
