package unnamed;

/** A helper type with no members of its own. */
public interface DisplayMetricsHelper {
}
