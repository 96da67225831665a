package unnamed;

/** Gives the entry at an index. */
public interface tz1 {
    gj0 get(int index);
}
