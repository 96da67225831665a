package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's first() under the name the controller code calls it by. */
public final class ListAccess {
    private ListAccess() {
    }

    public static Object first(java.util.List list) {
        return CollectionsKt.first(list);
    }
}
