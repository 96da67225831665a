/*
 * Named key for metadata entries with a typed tag and a shared static registry map; only the name
 * appears in its text.
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap registry = new HashMap();
    public nx type;
    public String name;

    @Override
    public final String toString() {
        return "Metadata.Key(" + this.name + ")";
    }
}
