package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Nodes by key (PointerHitTester: a deck to its view state holder), in the order they were put. */
public final class NodeRegistry {
    public final Map map = new LinkedHashMap();
    public final Set entries = map.entrySet();
}
