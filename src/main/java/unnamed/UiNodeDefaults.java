/*
 * Each field is a static final copy of a CacheKeys constant, so both names refer to the same
 * object. The four Function2 fields take a Node and a value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The layout node's setters and alignments under the names the sync card uses. */
public final class UiNodeDefaults {
    public static final HorizontalAlignment alignStart = CacheKeys.START;
    public static final VerticalAlignment alignCenterVertically = CacheKeys.CENTER_VERTICALLY;
    public static final Function2<Node, Object, Unit> setMeasurePolicy = CacheKeys.SET_POLICY;
    public static final Function2<Node, Object, Unit> setLocalMap = CacheKeys.SET_LOCALS;
    public static final Function2<Node, Object, Unit> setCompositeKeyHash = CacheKeys.SET_KEY_HASH;
    public static final Function2<Node, Object, Unit> setModifier = CacheKeys.SET_MODIFIER;
}
