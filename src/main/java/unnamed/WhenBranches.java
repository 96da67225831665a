package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A when without a matching branch: kotlin's NoWhenBranchMatchedException. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
