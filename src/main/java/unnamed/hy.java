package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under one name: v0 is sorted (callers cast its result to List; F0 is toSet). */
public final class hy {

    public static List v0(Iterable items) {
        return CollectionsKt.sorted(items);
    }
}
