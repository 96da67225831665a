package com.brariria.app.audio;

import java.nio.ByteBuffer;

public abstract class FfmpegReader {
    // Reading the field runs NativeEngine's initializer, which loads the native library.
    static {
        int loaded = NativeEngine.LOADED;
    }

    /**
     * Calling any of these static natives first initializes this class, so the static block runs
     * and the library is loaded before any call binds.
     */
    public static final native void close(long h);

    public static final native long open(String path, long[] info);

    public static final native int read(long h, ByteBuffer buffer, int maxSamples);
}
