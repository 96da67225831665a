package unnamed;

import kotlin.collections.MapsKt;

/** Kotlin's map capacity for an expected size under its renamed name. */
public final class mf1 {

    public static int m0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
