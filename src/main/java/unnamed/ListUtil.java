package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the name the controller code calls it by. */
public final class ListUtil {
    private ListUtil() {
    }

    public static java.util.List of(Object element) {
        return CollectionsKt.listOf(element);
    }
}
