package unnamed;

import kotlin.collections.AbstractList;

/**
 * Read-only list base: subclasses give size and get, the rest comes from AbstractList. The int
 * argument is unused.
 */
public abstract class d0 extends AbstractList {
    public d0(int unused) {
        super();
    }
}
