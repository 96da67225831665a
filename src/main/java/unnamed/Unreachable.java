package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    /** A branch no value reaches. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
