/*
 * Thin static entry points that hand modifier and collection work to NodeChain and to Kotlin's
 * collection helpers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ModifierOps {
    public static Chainable materialize(Composer composer, Chainable modifier) {
        return NodeChain.materialize(composer, modifier);
    }

    /** 0 until the collection's size. */
    public static IntRange indices(Collection collection) {
        // An empty collection gives an empty range.
        return CollectionsKt.getIndices(collection);
    }
}
