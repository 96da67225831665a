/*
 * Holds one static composition local whose default value is a DefaultProvider created with kind 9.
 */
package unnamed;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultSpec {
   public static final StaticProvidableCompositionLocal SPEC = new StaticProvidableCompositionLocal(new DefaultProvider((byte)9));
}
