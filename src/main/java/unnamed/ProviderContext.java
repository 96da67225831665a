package unnamed;

public final class ProviderContext extends ComposeUtils {
    public ProviderScope scope;

    @Override
    public final ViewStateHolder createNode() {
        return scope.build();
    }
}
