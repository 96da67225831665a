package unnamed;

import java.util.LinkedHashMap;

/**
 * A node's semantics properties by key; merging folds the children's into it, clearing drops
 * the children's.
 */
public final class SemanticsConfig implements eb2 {
    public final LinkedHashMap props = new LinkedHashMap();
    public boolean merging;
    public boolean clearing;

    @Override
    public final void onResult(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }

    /** The value under key; null when the node has none (CommonUtils.addPageActions checks for null). */
    public final Object get(Object key) {
        return props.get(key);
    }

    public final Object getOrNull(Object key) {
        return props.get(key);
    }
}
