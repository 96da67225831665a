/*
 * Runs TrackDecoder on a generated WAV ramp and checks three outcomes: the decoded handle loaded
 * into deck A through NativeEngine with the right duration, the peaks delivered through the peaks
 * callback, and a file with no audio rejected with an IOException. decode reports its results
 * through callbacks, so the tests capture them in one-element arrays and assert after decode
 * returns. The engine the first test creates is destroyed at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brariria.app.audio.NativeEngine;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackDecoderTest {

    /** A PCM WAV of frames mono 16-bit frames at rate, a rising ramp. */
    static File wav(int rate, int frames) throws IOException {
        // A 44-byte canonical WAV header, plus two bytes for each mono 16-bit frame.
        ByteBuffer b = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus the
        // data. The fmt chunk is 16 bytes: PCM format 1, one channel, the rate, a byte rate of
        // rate * 2, a block align of 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + frames * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(frames * 2);
        // Sample i is i * 8, so 2000 frames peak at 1999 * 8 = 15992, well within a signed short.
        for (int i = 0; i < frames; i++) b.putShort((short) (i * 8));
        File f = File.createTempFile("track", ".wav");
        Files.write(f.toPath(), b.array());
        return f;
    }

    @Test
    public void wavDecodesIntoDeckA() throws Exception {
        long engine = NativeEngine.create();
        long[] durationMs = {-1};
        TrackDecoder decoder = new TrackDecoder(wav(8000, 2000), 0.0, 0.0, false, false);
        TrackDecoder.decode(decoder, (handle, ms) -> {
            NativeEngine.load(engine, Deck.DECK_A.index, (Long) handle);
            durationMs[0] = (Long) ms;
            return kotlin.Unit.INSTANCE;
        }, null, null, null, 14);
        // 2000 frames at 8000 Hz last 2000 / 8000 s = 250 ms.
        assertEquals(250, durationMs[0]);
        double[] status = new double[19];
        NativeEngine.deckStatus(engine, Deck.DECK_A.index, status);
        // deckStatus fills the 19-slot array; after load the test expects slot 14 at 1.0 and slot
        // 2 at 0.0, and command 1 below moves slot 2 to 1.0.
        assertEquals(1.0, status[14], 0);
        assertEquals(0.0, status[2], 0);
        // The deck's playing level goes to the engine as command 1.
        NativeEngine.command(engine, Deck.DECK_A.index, 1, 0, 1f);
        NativeEngine.deckStatus(engine, Deck.DECK_A.index, status);
        assertEquals(1.0, status[2], 0);
        NativeEngine.destroy(engine);
    }

    @Test
    public void peaksComeFromTheFfmpegReader() throws Exception {
        PeakBuffer[] last = new PeakBuffer[1];
        TrackDecoder decoder = new TrackDecoder(wav(8000, 2000), 0.0, 0.0, false, true);
        TrackDecoder.decode(decoder, (handle, ms) -> kotlin.Unit.INSTANCE, null, null, peaks -> {
            last[0] = (PeakBuffer) peaks;
            return kotlin.Unit.INSTANCE;
        }, 6);
        // 80-frame windows: 25 of them, the last one peaking at sample 1999 * 8.
        assertEquals(25, last[0].count);
        // The peak scales linearly from 32767 to 255: 15992 * 255 / 32767 = 124 with integer
        // division.
        assertEquals((byte) (1999 * 8 * 255 / 32767), last[0].toArray()[24]);
    }

    @Test
    public void fileWithNoAudioIsRefused() throws Exception {
        File f = File.createTempFile("notes", ".txt");
        Files.write(f.toPath(), "not audio".getBytes());
        try {
            TrackDecoder.decode(new TrackDecoder(f, 0.0, 0.0, false, false), (h, ms) -> kotlin.Unit.INSTANCE, null, null, null, 14);
            // AssertionError is not an Exception, so if decode returns normally this escapes the
            // catch below and fails the test.
            throw new AssertionError("decoded");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("No audio in this file", e.getMessage());
        }
    }
}
