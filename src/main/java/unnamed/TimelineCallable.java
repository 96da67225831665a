/*
 * Reads a timeline snapshot from the native engine for the router's handle, returning null once
 * the router is released or when the native call reports failure.
 */
package unnamed;

import com.brariria.app.audio.NativeEngine;

import java.util.concurrent.Callable;

public final class TimelineCallable
implements Callable {
    public AudioOutputRouter $request;

    @Override
    public final Object call() {
        DeckCueKey nativeEngine$Timeline;
        AudioOutputRouter page = this.$request;
        double[] dArray = new double[3];
        if (!page.released && NativeEngine.timeline(page.engineHandle, dArray)) {
            // The native call fills three doubles; the first is truncated to a long, so 1234.9
            // becomes 1234.
            nativeEngine$Timeline = new DeckCueKey((long)dArray[0], dArray[1], dArray[2]);
        } else {
            nativeEngine$Timeline = null;
        }
        return nativeEngine$Timeline;
    }
}
