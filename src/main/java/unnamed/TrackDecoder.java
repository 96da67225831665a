/*
 * Decodes one audio file into a native engine track and reports progress and waveform peaks
 * through callbacks. decode tries up to three sources in turn: the engine's own file decoder (only
 * when no peaks are wanted), then FfmpegReader, then Android's MediaExtractor and MediaCodec. A
 * later source runs only when the earlier one cannot open the file or cannot allocate its track.
 * Each path creates the track, passes its handle and duration in milliseconds to onTrack, appends
 * frames until input ends or the shared cancel flag is set, and releases its own track reference
 * in a finally block. decodeInto wires these callbacks into a DeckController under the
 * controller's lock.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.brariria.app.audio.FfmpegReader;
import com.brariria.app.audio.NativeEngine;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one decode; cancel only ever sets the flag, and nothing here clears it
 * again.
 */
public final class TrackDecoder {

    public final File file;
    public final double gainLeft;
    public final double gainRight;
    /**
     * Read only by startTrack, where true selects the tighter frame capacity for the MediaCodec
     * path.
     */
    public final boolean exactLength;
    public final boolean withPeaks;
    /**
     * Polled between chunks by every decode loop, so a cancel takes effect after the current chunk
     * rather than immediately.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public TrackDecoder(File file, double gainLeft, double gainRight, boolean exactLength, boolean withPeaks) {
        this.file = file;
        this.gainLeft = gainLeft;
        this.gainRight = gainRight;
        this.exactLength = exactLength;
        this.withPeaks = withPeaks;
    }

    /**
     * Used only by the MediaCodec path, on its first non-empty output buffer, so lastRate already
     * holds the decoder's output rate. It writes the new handle into trackHandle and the peak
     * buffer into peaks, both holders owned by decode.
     */
    public static final void startTrack(
            TrackDecoder trackDecoder,
            long totalUs,
            IntHolder lastRate,
            LongValue trackHandle,
            Ref.ObjectRef peaks,
            Function2 onTrack
    ) throws IOException {
        // At 44100 Hz and 180,000,000 µs, exact gives 44100 + 7,938,000 = 7,982,100 frames, one
        // extra second. Otherwise it gives 2,646,000 (sixty seconds) + 8,731,800 (duration plus
        // ten percent) = 11,377,800 frames.
        long safetyFrames = trackDecoder.exactLength
                ? (long) lastRate.value + totalUs * (long) lastRate.value / 1000000L
                : (long) lastRate.value * 60L + totalUs * (long) lastRate.value / 1000000L * 11L / 10L;
        trackHandle.value = NativeEngine.newTrack(safetyFrames, lastRate.value, trackDecoder.gainLeft, trackDecoder.gainRight);
        if (trackHandle.value == 0L) {
            throw new IOException("Not enough memory to load this track");
        }
        if (trackDecoder.withPeaks) {
            // Sized to the stated duration in frames, 7,938,000 in the example above.
            long peakCapacity = totalUs * (long) lastRate.value / 1000000L;
            peaks.element = new PeakBuffer(peakCapacity, lastRate.value);
        }
        // Integer division truncates, so 180,000,999 µs is reported as 180,000 ms.
        onTrack.invoke(trackHandle.value, Long.valueOf(totalUs / 1000L));
    }

    /**
     * Decodes the file into a new native track. Bits 2, 4 and 8 of defaultMask replace
     * the progress, peak-update and final-peak callbacks with the built-in defaults.
     */
    public static void decode(
            TrackDecoder trackDecoder,
            Function2 onTrack,
            Function1 peakCb,
            Function1 usefulArg,
            Function1 activityManagerArg,
            int defaultMask
    ) {
        // Everything runs inside this try so any throwable, checked or not, leaves through
        // sneakyThrow at the end.
        try {
            if ((defaultMask & 2) != 0) {
                peakCb = new ActionDispatcher((byte) 18);
            }
            Function1 useful;
            if ((defaultMask & 4) != 0) {
                useful = new ActionDispatcher((byte) 19);
            } else {
                useful = usefulArg;
            }
            Function1 activityManager;
            if ((defaultMask & 8) != 0) {
                activityManager = new ActionDispatcher((byte) 20);
            } else {
                activityManager = activityManagerArg;
            }
            File src = trackDecoder.file;
            AtomicBoolean isCancelled = trackDecoder.cancelled;
            boolean usePeaks = trackDecoder.withPeaks;
            double gainL = trackDecoder.gainLeft;
            double gainR = trackDecoder.gainRight;
            // The engine's own file decoder is tried first when no peaks are needed.
            if (!usePeaks) {
                // Each getClass call throws NullPointerException when its value is null, acting as
                // a null check.
                src.getClass();
                isCancelled.getClass();
                // fileOpen fills desc with the sample rate, the total frame count, and 1 when that
                // count is exact.
                long[] desc = new long[3];
                String filePath = src.getPath();
                filePath.getClass();
                long source = NativeEngine.fileOpen(filePath, desc);
                if (source != 0L) {
                    long track = 0L;
                    try {
                        int kernelRate = (int) desc[0];
                        long totalSourceFrames = desc[1];
                        // A zero or negative rate or frame count skips this path; the finally
                        // block still closes the source before the FfmpegReader path is tried.
                        boolean kernelLoops = kernelRate > 0 && totalSourceFrames > 0;

                        if (kernelLoops) {
                            boolean exact = desc[2] == 1L;
                            // With an inexact count of 7,938,000 frames at 44100 Hz, this reserves
                            // 2,646,000 + 8,731,800 = 11,377,800 frames.
                            long safetyFrames = exact
                                    ? totalSourceFrames
                                    : (long) kernelRate * 60L + totalSourceFrames * 11L / 10L;
                            track = NativeEngine.newTrack(safetyFrames, kernelRate, gainL, gainR);
                            // Without a track, the readers below are tried instead.
                            if (track != 0L) {
                                Long trackLong = track;
                                // 7,938,000 frames at 44100 Hz gives 180,000 ms.
                                long totalMs = totalSourceFrames * 1000L / kernelRate;
                                onTrack.invoke(trackLong, totalMs);

                                long decoded = 0L;
                                while (true) {
                                    // A set cancel flag is treated like end of input (0), so the
                                    // loop ends quietly instead of throwing.
                                    long n = isCancelled.get() ? 0L : NativeEngine.fileDecode(source, track, (long) kernelRate);
                                    if (n < 0L) {
                                        throw new IOException("This file stopped decoding part way");
                                    }
                                    if (n == 0L) break;
                                    decoded += n;
                                    // Progress is the running total of decoded frames converted to
                                    // milliseconds, reported after every chunk.
                                    peakCb.invoke(decoded * 1000L / kernelRate);
                                }
                                // A cancelled track is never finished; it is only released in the
                                // finally block.
                                if (!isCancelled.get()) {
                                    NativeEngine.finish(track);
                                }
                                // Returning inside the try still runs the finally block, which
                                // drops decode's own reference to the track.
                                return;
                            }
                        }
                    } finally {
                        NativeEngine.fileClose(source);
                        if (track != 0L) {
                            NativeEngine.release(track);
                        }
                    }
                }
            }

            // describe uses the same layout as desc above: rate, total frames, and an exact-count
            // flag.
            long[] describe = new long[3];
            String path = src.getPath();
            path.getClass();
            long ff = FfmpegReader.open(path, describe);
            if (ff != 0L) {
                long track = 0L;
                PeakBuffer peaks = null;
                try {
                    int rate = (int) describe[0];
                    long totalFrames = describe[1];

                    boolean isKnown = describe[2] == 1L;
                    // Same capacity rule as the engine-decoder path: the exact frame count, or
                    // sixty seconds plus the count grown by ten percent.
                    long cap = isKnown
                            ? totalFrames
                            : (long) rate * 60L + totalFrames * 11L / 10L;
                    track = NativeEngine.newTrack(cap, rate, gainL, gainR);
                    if (track == 0L) {
                        throw new IOException("Not enough memory to load this track");
                    }
                    if (usePeaks) {
                        PeakBuffer peak = new PeakBuffer(totalFrames, rate);
                        peaks = peak;
                    }
                    Long trackLong = track;
                    long totalMs = totalFrames * 1000L / rate;
                    onTrack.invoke(trackLong, totalMs);

                    // 65536 bytes hold exactly 16384 frames of four bytes each, the most read is
                    // asked for per call.
                    ByteBuffer chunkBuf = ByteBuffer.allocateDirect(65536).order(ByteOrder.nativeOrder());
                    long decoded = 0L;
                    long lastPeakReportUs = System.nanoTime() / 1000L;

                    while (true) {
                        if (isCancelled.get()) break;
                        int n = FfmpegReader.read(ff, chunkBuf, 16384);
                        if (n < 0) {
                            throw new IOException("This file stopped decoding part way");
                        }
                        if (n == 0) break;

                        if (peaks != null) {
                            // Each frame is two 16-bit samples, left at f*4 and right at f*4+2,
                            // read by absolute index so the buffer's position is untouched.
                            for (int f = 0; f < n; f++) {
                                int off = f * 4;
                                short l = chunkBuf.getShort(off);
                                short r = chunkBuf.getShort(off + 2);
                                peaks.add(l, r);
                            }
                        }
                        ((Buffer) chunkBuf).limit(n * 4).position(0);
                        ByteBuffer slice = chunkBuf.slice();
                        slice.getClass();
                        long appended = NativeEngine.append(track, slice, n);
                        ((Buffer) chunkBuf).clear();
                        decoded += appended;
                        peakCb.invoke(decoded * 1000L / rate);

                        // Intermediate peak snapshots go out at most once per second and only
                        // while the buffer holds no more than 30000 entries.
                        if (peaks != null
                                && peaks.count <= 30000
                                && System.nanoTime() / 1000L - lastPeakReportUs >= 1000000L) {
                            useful.invoke(peaks);
                            lastPeakReportUs = System.nanoTime() / 1000L;
                        }

                        // Decoding stops as soon as the engine accepts fewer frames than it was
                        // offered.
                        if (appended < n) break;
                    }

                    // The final peaks callback runs only after a finish, so a cancelled decode
                    // reports no final waveform.
                    if (!isCancelled.get()) {
                        NativeEngine.finish(track);
                        if (peaks != null) {
                            activityManager.invoke(peaks);
                        }
                    }
                } finally {
                    FfmpegReader.close(ff);
                    if (track != 0L) {
                        NativeEngine.release(track);
                    }
                }
                // After the FfmpegReader path, decode returns without trying MediaCodec; that path
                // runs only when open returns 0.
                return;
            }

            // handle, lastRate and peaks are mutable holders so startTrack can fill them from
            // inside the loop and the finally block can release the handle.
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            LongValue handle = new LongValue();
            IntHolder lastRate = new IntHolder();
            Ref.ObjectRef peaks = new Ref.ObjectRef();
            try {
                extractor.setDataSource(src.getPath());
                int audioIdx = -1;
                // Picks the first track whose mime type starts with audio/, ignoring case; other
                // tracks are never selected.
                for (int i : RangesKt.until(0, extractor.getTrackCount())) {
                    MediaFormat fmt = extractor.getTrackFormat(i);
                    String trackMime = fmt.getString("mime");
                    if (trackMime != null && StringsKt.startsWith(trackMime, "audio/", true)) {
                        audioIdx = i;
                        break;
                    }
                }
                if (audioIdx == -1) throw new IOException("No audio in this file");
                extractor.selectTrack(audioIdx);

                MediaFormat format = extractor.getTrackFormat(audioIdx);
                format.getClass();
                lastRate.value = format.getInteger("sample-rate");
                long totalUs = format.containsKey("durationUs") ? format.getLong("durationUs") : 0L;
                // The duration is required because startTrack sizes both the track and the peak
                // buffer from it.
                if (totalUs <= 0L) throw new IOException("This file doesn't say how long it is");

                String mime = format.getString("mime");
                mime.getClass();
                codec = MediaCodec.createDecoderByType(mime);
                MediaCodec codec2 = codec;

                codec2.configure(format, null, null, 0);
                codec2.start();

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int numChannels = format.getInteger("channel-count");
                // 2 is 16-bit PCM, assumed until an output-format change reports the real
                // encoding.
                int pcmEncoding = 2;
                ByteBuffer pcmBuffer = ByteBuffer.allocateDirect(65536).order(ByteOrder.nativeOrder());
                long lastPeakReportUs = System.nanoTime() / 1000L;
                long decoded = 0L;
                boolean inEos = false;

                while (true) {
                    if (isCancelled.get()) break;

                    // Feed input until the decoder has no free buffer or the input has ended.
                    while (!inEos) {
                        // A zero timeout makes this non-blocking; a negative index means no input
                        // buffer is free right now.
                        int inIdx = codec2.dequeueInputBuffer(0L);
                        if (inIdx < 0) break;
                        MediaCodec codec3 = codec2;
                        ByteBuffer inBuf = codec3.getInputBuffer(inIdx);
                        inBuf.getClass();
                        int size = extractor.readSampleData(inBuf, 0);
                        if (size < 0) {
                            inEos = true;
                            // Flag 4 marks end of stream, and the empty buffer tells the codec no
                            // more samples follow.
                            codec2.queueInputBuffer(inIdx, 0, 0, 0L, 4);
                        } else {
                            codec2.queueInputBuffer(inIdx, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }

                    // Waits up to 10,000 µs for output. -2 signals a new output format; other
                    // negative results fall through and the loop simply tries again.
                    int outIdx = codec2.dequeueOutputBuffer(info, 10000L);
                    if (outIdx == -2) {
                        MediaFormat outFmt = codec2.getOutputFormat();
                        outFmt.getClass();
                        numChannels = outFmt.getInteger("channel-count");
                        pcmEncoding = outFmt.containsKey("pcm-encoding")
                                ? outFmt.getInteger("pcm-encoding")
                                : 2;
                        // The new format is checked before any of its buffers are read, so an
                        // unsupported encoding fails before samples are misread.
                        int bps = bytesPerSampleFor(pcmEncoding);
                        if (bps == 0) throw new IOException("This file's audio format isn't supported yet");
                        if (numChannels < 1) throw new IOException("This file has no audio channels");

                        int newRate = outFmt.getInteger("sample-rate");
                        // The track's rate is fixed when it is created, so a later rate change
                        // ends the loop and only the frames decoded so far are finished below.
                        if (handle.value != 0L && newRate != lastRate.value) break;

                        lastRate.value = newRate;
                    } else {
                        if (outIdx >= 0) {
                            MediaCodec codec4 = codec2;
                            ByteBuffer outBuf = codec4.getOutputBuffer(outIdx);
                            outBuf.getClass();
                            ByteBuffer pcm = outBuf.order(ByteOrder.nativeOrder());
                            int bps = bytesPerSampleFor(pcmEncoding);
                            // A 16384-byte buffer of 16-bit stereo holds 16384 / (2 * 2) = 4096
                            // frames.
                            int n = info.size / (bps * numChannels);

                            // The track is created lazily so that lastRate reflects the output
                            // format, which can differ from the container's rate.
                            if (handle.value == 0L && n > 0) {
                                startTrack(trackDecoder, totalUs, lastRate, handle, peaks, onTrack);
                            }

                            // Interleaved 16-bit stereo in a direct buffer goes to the engine as is;
                            // anything else is converted into pcmBuffer first.
                            if (peaks.element != null || !pcm.isDirect() || pcmEncoding != 2 || numChannels != 2) {
                                // The output is always two 16-bit channels, four bytes per frame;
                                // 20000 frames need 80000 bytes, more than the initial 65536, so a
                                // larger buffer replaces it.
                                int needed = n * 4;
                                if (pcmBuffer.capacity() < needed) {
                                    ByteBuffer buf = ByteBuffer.allocateDirect(needed);
                                    pcmBuffer = buf.order(ByteOrder.nativeOrder());
                                }
                                ((Buffer) pcmBuffer).clear();

                                for (int f = 0; f < n; f++) {
                                    // For six channels of 4-byte samples, frame 10 starts at 10 *
                                    // 6 * 4 = 240 bytes past info.offset.
                                    int off = f * numChannels * bps + info.offset;
                                    pcm.getClass();
                                    short l = Objects2.readSample(pcm, off, pcmEncoding);
                                    // Mono input copies its one sample to both sides; channels
                                    // beyond the second are skipped.
                                    short r = numChannels > 1
                                            ? Objects2.readSample(pcm, off + bps, pcmEncoding)
                                            : l;
                                    pcmBuffer.putShort(l);
                                    pcmBuffer.putShort(r);
                                    PeakBuffer pb = (PeakBuffer) peaks.element;
                                    if (pb != null) {
                                        pb.add(l, r);
                                    }
                                }
                                // The codec buffer goes back before the append because its samples
                                // have already been copied into pcmBuffer.
                                codec2.releaseOutputBuffer(outIdx, false);
                                if (n > 0) {
                                    long written = NativeEngine.append(handle.value, pcmBuffer, n);
                                    decoded += written;
                                    peakCb.invoke(decoded * 1000L / lastRate.value);

                                    PeakBuffer pb = (PeakBuffer) peaks.element;
                                    if (pb != null && pb.count <= 30000) {
                                        long nowUs = System.nanoTime() / 1000L;
                                        if (nowUs - lastPeakReportUs >= 1000000L) {
                                            useful.invoke(pb);
                                            lastPeakReportUs = System.nanoTime() / 1000L;
                                        }
                                    }
                                    if (written < n) break;
                                }
                            } else if (n > 0) {
                                ((Buffer) pcm).limit(n * 4 + info.offset).position(info.offset);
                                long written = NativeEngine.append(handle.value, pcm.slice(), n);
                                decoded += written;
                                // Released only after append, because append reads straight from
                                // the codec's buffer.
                                codec2.releaseOutputBuffer(outIdx, false);
                                peakCb.invoke(decoded * 1000L / lastRate.value);
                                if (written < n) break;
                            } else {
                                codec2.releaseOutputBuffer(outIdx, false);
                            }

                            // Flag 4 on an output buffer means the codec has emitted its last
                            // frames.
                            if ((info.flags & 4) != 0) break;
                        }
                    }
                }

                // Reaching here without a track means no frame was ever produced, which counts as
                // a failure unless the decode was cancelled.
                if (handle.value == 0L && !isCancelled.get()) {
                    throw new IOException("No audio came out of this file");
                }
                if (handle.value != 0L && !isCancelled.get()) {
                    NativeEngine.finish(handle.value);
                }
                if (!isCancelled.get()) {
                    PeakBuffer pb = (PeakBuffer) peaks.element;
                    if (pb != null) {
                        activityManager.invoke(pb);
                    }
                }
            } finally {
                // Failures from stop and release are swallowed so the extractor and the track
                // reference are still released after them.
                if (codec != null) {
                    try { codec.stop(); }
                    catch (Throwable th3) { ResultKt.createFailure(th3); }
                }
                if (codec != null) {
                    try { codec.release(); }
                    catch (Throwable th4) { ResultKt.createFailure(th4); }
                }
                extractor.release();
                if (handle.value != 0L) {
                    NativeEngine.release(handle.value);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers see the IOException and not a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Bytes per sample for a MediaFormat "pcm-encoding" value, or 0 if it is not supported.
    private static int bytesPerSampleFor(int pcmEncoding) {
        // These are the Android PCM encoding codes: 16-bit, 8-bit, float, 24-bit packed and 32-bit
        // integer.
        switch (pcmEncoding) {
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 4;
            case 21:
                return 3;
            case 22:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Decodes into deck on the calling thread. The track goes into the engine deck as soon as it
     * exists, under a new load token; a deck playing on Main refuses it, and a failure is posted
     * as the deck's load status. Peaks replace an empty waveform as they come in.
     */
    public final void decodeInto(DeckController controller, Deck deck, TrackDetail detail, PageRequest request, Grid range, byte[] waveform, WaveformData cached) {
        // Holds the load token given to this decode once its track reaches the deck; 0 until then.
        IntHolder token = new IntHolder();
        // Serves as both the periodic and the final peaks callback, so each snapshot simply
        // replaces the previous one.
        Function1 showPeaks = peaks -> {
            if (waveform.length == 0) {
                synchronized (controller.lock) {
                    DeckTrack track = controller.trackInfos.get(deck);
                    // The token check keeps a decode that has been superseded from overwriting a
                    // newer track's waveform.
                    if (track != null && !controller.released && Objects2.areEqual(controller.loadTokens.get(deck), token.value)) {
                        controller.trackInfos.put(deck, DeckTrack.copy(track, 0, null, ((PeakBuffer) peaks).toArray(), 0.0f, null, 1 | 16 | 64 | 128));
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        };
        try {
            // Checked once before decoding and again under the lock once the track exists, since
            // the deck may start playing in between.
            if (DeckController.rejectIfPlaying(deck, controller, this, detail, request, false)) {
                return;
            }
            // Mask 2 swaps the null progress callback for the default one; both peak callbacks
            // stay as given.
            decode(this, (handle, durationMs) -> {
                synchronized (controller.lock) {
                    // A newer load or a release took the deck while this one decoded.
                    if (controller.released || controller.activeDecoders.get(deck) != this) {
                        cancel();
                        return kotlin.Unit.INSTANCE;
                    }
                    if (DeckController.rejectIfPlaying(deck, controller, this, detail, request, true)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    long trackHandle = (Long) handle;
                    // Loaded under the controller lock, so the deck cannot be released or
                    // reassigned between the check above and this call.
                    NativeEngine.load(controller.engineHandle, deck.index, trackHandle);
                    // loadedTracks keeps its own reference; decode releases its one when done.
                    NativeEngine.retain(trackHandle);
                    kotlin.Pair old = controller.loadedTracks.put(deck, new kotlin.Pair(request.id, trackHandle));
                    if (old != null) {
                        // The replaced track loses the reference loadedTracks held for it.
                        NativeEngine.release((Long) old.getSecond());
                    }
                    Integer previous = controller.loadTokens.get(deck);
                    // Tokens start at 1 per deck and grow by one per load, so an earlier decode's
                    // token never matches again.
                    token.value = previous == null ? 1 : previous + 1;
                    controller.loadTokens.put(deck, token.value);
                    controller.stemMasks.remove(deck);
                    controller.startStems(deck, token.value, trackHandle, request.id);
                    // Grid data takes priority for bpm and first beat; without it bpm comes from
                    // the track details or is null, and the first beat is 0.
                    Float bpm = range != null ? Float.valueOf((float) range.bpm) : detail.bpm != null ? Float.valueOf(detail.bpm.floatValue()) : null;
                    controller.trackInfos.put(deck, new DeckTrack(token.value, detail.title != null ? detail.title : "", detail.artist != null ? detail.artist : "",
                            (int) ((Long) durationMs).longValue(), bpm, waveform, range != null ? (float) range.firstBeatMs : 0.0f, detail.key != null ? detail.key : ""));
                }
                return kotlin.Unit.INSTANCE;
            }, null, showPeaks, showPeaks, 2);
            synchronized (controller.lock) {
                // The two-argument remove only clears the entry if it still maps to this decoder,
                // leaving a newer decoder in place.
                controller.activeDecoders.remove(deck, this);
            }
        } catch (Exception e) {
            synchronized (controller.lock) {
                // Only the deck's current decoder posts its failure.
                if (!controller.activeDecoders.remove(deck, this)) {
                    return;
                }
            }
            String message = e.getMessage();
            // A failure with no message is shown with a fixed fallback text.
            DeckController.publishStatus(controller, deck, request, message != null ? message : "Couldn't load this track", true);
        }
    }

    public final void cancel() {
        // Only raises the flag; the decode loops see it at their next check.
        this.cancelled.set(true);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable escapes without the compiler
        // requiring it to be declared. The method never returns normally, which lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
