package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection-size helper under one name. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or the default for other iterables. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOr(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
