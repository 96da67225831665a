package unnamed;

import kotlin.Result;

/** Kotlin's Result.exceptionOrNull for a boxed result: the failure's exception, or null. */
public final class ResultChecker {
    private ResultChecker() {
    }

    public static Throwable check(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
