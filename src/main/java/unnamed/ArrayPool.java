package unnamed;

/** The pool of arrays a CacheHolder owns. */
public class ArrayPool {
}
