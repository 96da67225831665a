package unnamed;

/** A value that mixes into a hash through its hashCode. */
public interface Hashable {
}
