package unnamed;

import kotlin.jvm.functions.Function0;

/** Helpers of chain nodes. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Runs block for node; the node reads the state it needs while block runs. */
    public static void observeReads(ObservableNode node, Function0 block) {
        block.invoke();
    }
}
