package unnamed;

/** A shared default settings object; holders keep one instance. */
public final class DefaultSettings2 {
}
