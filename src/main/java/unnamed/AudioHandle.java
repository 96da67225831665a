package unnamed;

import com.brariria.app.audio.NativeEngine;

/** A track a guest loaded ahead of a handover (one of the offer's decks) and its native handle. */
public final class AudioHandle {
    public final DeckSummary source;
    public final long handle;

    public AudioHandle(DeckSummary source, long handle) {
        this.source = source;
        this.handle = handle;
    }

    public final void release() {
        NativeEngine.release(handle);
    }
}
