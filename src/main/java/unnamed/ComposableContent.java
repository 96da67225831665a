package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/** A remembered composable lambda handed to a layout that calls it for each of its parts. */
public final class ComposableContent {
    public final ComposableLambda lambda;

    public ComposableContent(ComposableLambda lambda) {
        this.lambda = lambda;
    }
}
