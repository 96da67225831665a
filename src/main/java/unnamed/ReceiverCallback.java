package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 28: the router's callback of an AudioReceiver. The roles in use are stored and handed on
 * in one block with reading the callback, so a callback set meanwhile misses nothing.
 */
public final class ReceiverCallback implements Function1 {
    public final byte kind;
    public AudioReceiver owner;

    public ReceiverCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object roles) {
        AudioReceiver receiver = owner;
        EventCallback callback;
        synchronized (receiver) {
            receiver.listeners = (Set) roles;
            callback = receiver.callback;
        }
        if (callback != null) {
            callback.onEndpoints((Set) roles);
        }
        return Unit.INSTANCE;
    }
}
