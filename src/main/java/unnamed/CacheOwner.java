package unnamed;

/** Owner of a CacheEntry; no members of its own. */
public class CacheOwner {
}
