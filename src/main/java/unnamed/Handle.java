package unnamed;

/** A handle that must be present; it is only checked for null. */
public interface Handle {
}
