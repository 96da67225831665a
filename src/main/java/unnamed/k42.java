package unnamed;

import kotlin.Result;

/** A finished load: S is its value, or a Result failure. */
public final class k42 {
    public final Object S;

    public k42(Object outcome) {
        this.S = outcome;
    }

    /** The failure's exception, or null for a value. */
    public static Throwable b(Object outcome) {
        return outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
    }
}
