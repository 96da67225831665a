package unnamed;

import java.lang.invoke.VarHandle;

public abstract class CallbackHolder2 {

    public static final CallbackBundle defaultInstance = create(new BiCallbackSwitch((byte) 9), new CallbackSwitch((byte) 18));

    public static CallbackBundle create(BiCallback callback, Callback handler) {
        CallbackBundle bundle = new CallbackBundle((byte) 21);
        bundle.callback = callback;
        bundle.handler = handler;
        // The fence makes callback and handler visible before the bundle reference reaches other
        // threads.
        VarHandle.storeStoreFence();
        return bundle;
    }
}
