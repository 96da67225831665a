package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    /** The items in lists of size at a time; the last list may be shorter. */
    public static ArrayList chunked(Iterable items, int size) {
        return new ArrayList(CollectionsKt.chunked(items, size));
    }
}
