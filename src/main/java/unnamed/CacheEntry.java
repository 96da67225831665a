/*
 * A mutable record of an owner, a map, a value and a volatile state.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheEntry {
    public CacheOwner owner;
    public LinkedHashMap map;
    public volatile int state;
    public Object value;
}
