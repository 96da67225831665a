/*
 * Builds CallbackBundle objects of kind 21 from a two-argument callback and a one-argument
 * handler, and keeps one shared default bundle built the same way.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public abstract class CallbackHolder2 {

    public static final CallbackBundle defaultInstance = create(new BiCallbackSwitch((byte) 9), new CallbackSwitch((byte) 18));

    public static CallbackBundle create(Function2 callback, Function1 handler) {
        CallbackBundle bundle = new CallbackBundle((byte) 21);
        bundle.callback = callback;
        bundle.handler = handler;
        // The fence orders both field writes before the returned reference can be seen by another
        // thread.
        VarHandle.storeStoreFence();
        return bundle;
    }
}
