/*
 * A single shared map with no entries; AbstractMap derives size, get and containsKey from
 * entrySet, so each finds nothing.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The empty read-only map, shared. */
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();
    public static final EmptyMap instance = INSTANCE;

    private EmptyMap() {
    }

    @Override
    public final Set entrySet() {
        return Collections.emptySet();
    }
}
