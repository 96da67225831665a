package unnamed;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local of the press indication (LocalValue). Nothing in the program provides one,
 * so it reads null and a clickable keeps its own interaction source (LambdaDispatcher kind 2).
 */
public final class LocalProviderKey {
    public static final ProvidableCompositionLocal INSTANCE = Locals.staticOf(() -> null);
}
