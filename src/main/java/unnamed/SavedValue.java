package unnamed;

/** A value a saver wrote out, kept by a FreshState until it is restored. */
public interface SavedValue {
}
