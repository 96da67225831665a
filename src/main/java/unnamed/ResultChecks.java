package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure, which Kotlin code outside the standard library cannot name. */
public final class ResultChecks {

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
