/*
 * Short-named aliases of CacheKeys values; each field refers to the same object as its CacheKeys
 * counterpart.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Alignments and node setters under the status row's names. */
public final class Alignment {
    public static final VerticalAlignment d0 = CacheKeys.CENTER_VERTICALLY;
    public static final Function2<Node, Object, Unit> o0 = CacheKeys.SET_MODIFIER;
    public static final Function2<Node, Object, Unit> p0 = CacheKeys.SET_LOCALS;
    public static final Function2<Node, Object, Unit> q0 = CacheKeys.SET_POLICY;
    public static final Function2<Node, Object, Unit> r0 = CacheKeys.SET_KEY_HASH;
}
