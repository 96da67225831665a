/*
 * Creates a native receiver handle and wires it to an AudioOutputRouter, which reports back
 * through a callback that owns this object; a virtual receiver gets zero gain first.
 */
package unnamed;

import android.content.Context;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class AudioReceiver {
    public volatile boolean released;
    public volatile long lastEventTime;
    public final Object lock = new Object();
    public final long receiver;
    public final AudioOutputRouter engine;
    public Set listeners;
    public EventCallback callback;
    // When the last audio block the host sent plays here (µs, this phone's clock; AckTask).
    public volatile long queuedUntilMicros;

    public AudioReceiver(Context context, SettingsSnapshot config, boolean isVirtual) {
        this.receiver = NativeEngine.createReceiver();
        // A virtual receiver has its gain set to zero before the router is built, so it starts
        // silent.
        if (isVirtual) {
            NativeEngine.setGain(this.receiver, 0.0f, 0.0);
        }
        Object routerDefault = AudioOutputRouter.TYPE_ORDER;
        Context appContext = context.getApplicationContext();
        ReceiverCallback receiverCallback = new ReceiverCallback((byte) 28);
        receiverCallback.owner = this;
        // Orders the write of the callback's owner before the callback is handed to the router.
        VarHandle.storeStoreFence();
        this.engine = new AudioOutputRouter(appContext, receiver, false, config, receiverCallback);
        // Long.MIN_VALUE is smaller than any other long, so any real event time compares as later.
        this.lastEventTime = Long.MIN_VALUE;
    }
}
