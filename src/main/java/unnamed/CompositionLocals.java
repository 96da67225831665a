/*
 * Gathers composition-local keys shared across the UI. Two are aliases of entries in Locals. One
 * is a dynamic local built by ComposeFactory.dynamicLocal. Three are static locals whose defaults
 * come from LibraryFactory built with different byte kinds. errorNotPresent gives the common
 * failure for a missing local.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal localDefaultNone = Locals.CONFIGURATION;
    public static final ProvidableCompositionLocal localFirst = Locals.CONTEXT;
    public static final ProvidableCompositionLocal localRootOwner = ComposeFactory.dynamicLocal(new ActionFunction2((byte) 6));
    /**
     * A StaticProvidableCompositionLocal does not track who reads it. Providing a new value
     * recomposes the whole provided subtree.
     */
    public static final ProvidableCompositionLocal localSecond = new StaticProvidableCompositionLocal(new LibraryFactory((byte) 4));
    public static final ProvidableCompositionLocal localThird = new StaticProvidableCompositionLocal(new LibraryFactory((byte) 5));
    public static final ProvidableCompositionLocal localFourth = new StaticProvidableCompositionLocal(new LibraryFactory((byte) 6));

    /**
     * Never returns normally. It always throws IllegalStateException with the text
     * "CompositionLocal <str> not present".
     */
    public static final void errorNotPresent(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
