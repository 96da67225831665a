package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's value helpers under one name. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The value a box held, handed out as it is (CommonUtils.unwrapBoxed). */
    public static Object unwrap(Object value) {
        return value;
    }
}
