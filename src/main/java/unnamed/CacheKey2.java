package unnamed;

/** How far a container scrolls to bring a request into view. */
public interface CacheKey2 {
}
