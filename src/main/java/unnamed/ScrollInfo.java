package unnamed;

/** A scroll state handed to ValueConverter kind 2, which only checks its type. */
public interface ScrollInfo {
}
