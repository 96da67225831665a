package engine;

import com.brariria.app.audio.NativeEngine;

/**
 * Stand-in only: reads state that the native stand-in (stubs/native/tessera_audio.c) keeps and the
 * real engine's calls don't report, for tests.
 */
public final class EngineState {
    static {
        // The stand-in library is loaded by NativeEngine.
        int loaded = NativeEngine.LOADED;
    }

    private EngineState() {
    }

    /** The param the engine's deck command kind last set for value (0 if never). */
    public static native float command(long handle, int deck, int kind, int value);
}
