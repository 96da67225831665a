/*
 * Gives Java callers Kotlin's shared immutable empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    /** emptyList() */
    public static List empty() {
        return CollectionsKt.emptyList();
    }
}
