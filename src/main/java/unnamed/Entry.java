package unnamed;

/** An entry of the program's own keyed tables; AbstractEntry is its base. */
public interface Entry {
}
