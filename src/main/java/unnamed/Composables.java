package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class Composables {
    /**
     * The guest screen's column: the status row, then the surface chips while visible (connected
     * and not retrying), then the body with its layout scope.
     */
    public static void show(boolean visible, ComposableLambda header, ComposableLambda chips, ComposableLambda body, Composer composer,
            int flags) {
        header.invoke(composer, 0);
        if (visible && chips != null) {
            composer.startReplaceGroup(-1890322115);
            chips.invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1890322116);
            composer.endReplaceGroup();
        }
        body.invoke(LayoutScope.INSTANCE, composer, 0);
    }
}
