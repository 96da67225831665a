/*
 * Declares the Java side of the tessera_audio native library as static native methods, grouped by
 * area: handles, configuration, transport decks, status, automix, stem authoring, file decoding
 * and observation. Calls pass long values: create, createReceiver, automixCreate, fileOpen and
 * newTrack return longs, and most other methods take a long as their first argument. The Java side
 * checks none of these values, nor the lengths of the arrays and buffers passed. Correctness rests
 * on callers passing what the native side expects.
 */
package com.brariria.app.audio;

import java.nio.ByteBuffer;

/** JNI entry points of the native audio engine. */
public abstract class NativeEngine {
    /** Read by other native wrappers to make sure the library is loaded. */
    public static final int LOADED;

    static {
        // LOADED is assigned here rather than in its declaration, so it is not a compile-time
        // constant and is never inlined. Reading it from another class, as FfmpegReader's
        // initializer does, therefore forces this static block to run and the library to load.
        LOADED = 0;
        // If the library can't be found, loadLibrary throws UnsatisfiedLinkError and this class
        // fails to initialize. The first use fails with that error, and later uses of
        // NativeEngine, or of a class that reads LOADED, throw NoClassDefFoundError.
        System.loadLibrary("tessera_audio");
    }

    // --- handle ownership ---

    public static final native long create();
    public static final native long createReceiver();
    public static final native void destroy(long handle);
    public static final native void destroyReceiver(long receiver);

    // --- configuration ---

    public static final native void configure(long handle, int[] config);
    public static final native void maintain(long handle);
    public static final native void setStreaming(long handle, boolean streaming);

    // --- transport decks and the shared grid ---

    public static final native double delay(long handle);
    public static final native boolean levels(long handle, byte[] out);
    public static final native void setGrid(long handle, double bpm, double half);
    public static final native void setDelay(long handle, double seconds);
    public static final native void setGain(long handle, float trim, double discover);
    public static final native void finish(long handle);
    public static final native long startFrom(long handle, byte[] packedBlocks,
                                              double absTailBeat, long entryMs, double session,
                                              double targetBpm, double freezePhrase);
    /**
     * The byte count is passed separately from the ByteBuffer, and nothing here compares it with
     * the buffer's position or limit.
     */
    public static final native long append(long handle, ByteBuffer packed, int bytes);
    public static final native long blocksReady(long handle);
    public static final native long liveBlock(long handle);
    public static final native byte[] takeCarry(long handle);
    public static final native long takeRewound(long handle);
    public static final native boolean started(long handle);
    public static final native void wantCarry(long handle);
    public static final native boolean timeline(long handle, double[] out);
    public static final native int readBlock(long handle, int packed, long frames,
                                             byte[] planes, long[] timeline);

    // --- status ---

    public static final native int status(long handle, double[] out);
    public static final native void deckStatus(long handle, int deck, double[] out);
    public static final native int automixOff(long deck, double[] out);

    // --- automix ---

    public static final native long automixCreate();
    public static final native void automixDestroy(long deck);
    public static final native void automixEnable(long deck, boolean on);
    public static final native void automixPick(long deck, int kind);
    public static final native void automixMixNow(long deck);
    public static final native int automixOptions(long deck, double[] fromBpm, byte[] canOnly,
                                                  byte[] firstGroup);
    /**
     * The eight arrays go straight through, and their lengths are not checked against one another
     * here.
     */
    public static final native void automixSetMap(long deck, int slot, int side, double hz,
                                                  double bpm, int key, float[] r, float[] i,
                                                  float[] tempo, float[] downbeat,
                                                  float[] weights, byte[] ok,
                                                  byte[] phraseBeats, byte[] peaks);
    public static final native void automixClearMap(long deck, int slot);
    public static final native int automixStep(long deck, double[] sec, double[] out);
    public static final native void automixStatus(long deck, double[] sec, byte[] out);

    // --- stem authoring ---

    public static final native boolean chirp(long receiver, int stem, int cueTrack, long tx,
                                             int drainSeconds);
    public static final native long newTrack(long handle, int track, double start, double stopSec);
    public static final native boolean attachStem(long handle, int stem, long receiver);
    public static final native void command(long handle, int stem, int track, int kind, float param);
    public static final native void commandAt(long handle, int stem, int track, int kind, float param,
                                              long tag);
    public static final native void load(long handle, int track, long receiver);
    public static final native void retain(long handle);
    public static final native void release(long handle);
    public static final native void mix(long handle, int deck, int group, float level);
    public static final native void hold(long handle);
    public static final native boolean expectStems(long handle, int slot);

    // --- file decoding ---

    public static final native long fileOpen(String path, long[] info);
    public static final native long fileDecode(long file, long frames, long seed);
    public static final native void fileClose(long file);

    // --- observation ---

    public static final native long stemOf(long receiver, int side);
    public static final native long outputs(long receiver);
}
