/*
 * A HashMap with no added members, behaving as HashMap does.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultHashMap extends HashMap {}
