/*
 * Passes the node and block straight on to ComposeHelpers.observeReads, adding no state or checks
 * of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeHelpers.observeReads under another name. */
public final class ObserverSupport {
    private ObserverSupport() {
    }

    public static void observeReads(ObservableNode node, Function0 block) {
        ComposeHelpers.observeReads(node, block);
    }
}
