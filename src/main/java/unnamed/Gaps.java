package unnamed;

import androidx.compose.runtime.Composer;

public final class Gaps {
    /**
     * An empty space the size its modifier gives.
     */
    public static void space(Composer composer, Chainable modifier) {
        Node.layout(composer, null, modifier, () -> {
        });
    }
}
