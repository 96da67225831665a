package unnamed;

/** A row that can be brought into view. */
public final class jj {
}
