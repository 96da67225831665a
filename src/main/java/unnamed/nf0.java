package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the name the code uses for it. */
public abstract class nf0 {
    public static final List S = CollectionsKt.emptyList();
}
