package unnamed;

import java.util.Iterator;

/**
 * The persistent map's entry iterator ReadOnlyIterator mode 0 wraps; hasEntries is false once
 * every entry has been handed out.
 */
public abstract class MapEntryIterator implements Iterator {
    public boolean hasEntries;
}
