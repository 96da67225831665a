package unnamed;

import androidx.compose.runtime.Composer;

public final class SpacerLayout {
    /** An empty node the size its modifier gives. */
    public static void spacer(Composer composer, Chainable modifier) {
        Boxes.box(modifier, composer, 0);
    }
}
