/*
 * Supplies its view state by building it from the DrawPath scope on each call.
 */
package unnamed;

public final class ProviderContext extends ComposeUtils {
    public DrawPath scope;

    @Override
    public final ViewStateHolder getViewState() {
        return scope.build();
    }
}
