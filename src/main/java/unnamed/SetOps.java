package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Kotlin's set union under one name. */
public final class SetOps {
    private SetOps() {
    }

    public static Set union(Iterable first, Iterable second) {
        return CollectionsKt.union(first, second);
    }
}
