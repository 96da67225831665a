/*
 * A mutable map of tags by name, with no key or value types fixed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tags by name. */
public final class ParameterBundle {
    public final Map values = new HashMap();
}
