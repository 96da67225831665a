package unnamed;

import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's checked casts to mutable collections. */
public final class TypeCasts {
    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }
}
