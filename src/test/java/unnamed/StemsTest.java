/*
 * Loads track "a", which has two stems, into deck A and then deck B of a DeckController that runs
 * a real native engine. Audio comes from a local console and from Robolectric's shadow media
 * extractor and codec. join wires a level store to the controller so that published levels are
 * applied under the controller's lock. putStemTrack serves the WAV original with its hash and two
 * stems, and registers a pass-through FLAC decoder and extractor tracks at the stem files' paths.
 * loadAndWait polls until the deck has a stem mask and the controller is idle. The test must set
 * the mixer, file store, scope, status flow, buffer and engine before the first load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** Job 26: a track's stems separated on deck A when it loads, then shared with deck B. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StemsTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final DeckController controller = new DeckController();

    @After
    public void stop() {
        // The engine handle is made in the test, so it is destroyed here along with the server.
        NativeEngine.destroy(controller.engineHandle);
        server.close();
        System.clearProperty("tessera.console");
    }

    // The level store joined to the deck controller as SetHandoverController joins them.
    static LinkManager join(DeckController controller) {
        LinkManager mixer = new LinkManager();
        mixer.lock = new Object();
        mixer.queue = new MixedHelper((byte) 4);
        mixer.store = new SecureTokenCodec(true);
        mixer.clock = new DefaultProvider((byte) 4);
        mixer.peers = new java.util.LinkedHashMap();
        // Each level map the store publishes goes to the controller while its lock is held.
        mixer.paramsListener = levels -> {
            synchronized (controller.lock) {
                controller.applyLevels((Map<Integer, Float>) levels);
            }
            return kotlin.Unit.INSTANCE;
        };
        controller.setMixer(mixer);
        controller.effectFlagsA = new int[]{255, 255, 255, 255};
        controller.effectFlagsB = new int[]{255, 255, 255, 255};
        return mixer;
    }

    private void loadAndWait(Deck deck) throws InterruptedException {
        PageRequest request = new PageRequest();
        request.id = "a";
        controller.load(deck, request);
        // At most 500 polls of 10 ms, about 5 s; the assertions after it fail if the deck never
        // settles.
        for (int i = 0; i < 500 && !(controller.stemMasks.containsKey(deck) && controller.isIdle()); i++) {
            Thread.sleep(10);
        }
    }

    private long stem(Deck deck, int i) {
        // getSecond takes the second value of the loaded deck's pair, which is passed to stemOf
        // with the stem index.
        return NativeEngine.stemOf(controller.loadedTracks.get(deck).getSecond(), i);
    }

    // Track "a" on the console with drums and bass stems, for the library to load.
    static PageRequest putStemTrack(ConsoleServer server, LibraryCache library) throws Exception {
        byte[] wav = Files.readAllBytes(TrackDecoderTest.wav(8000, 2000).toPath());
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(wav));
        server.putOriginal("a", wav).putTrack("a", "{\"id\":\"a\",\"status\":\"ready\",\"sizeBytes\":" + wav.length
                + ",\"sha256\":\"" + sha + "\",\"stemNames\":[\"drums\",\"bass\"],\"stemsStatus\":\"ready\"}");
        // The console's stems are FLAC, which the phone's own extractor and decoder read.
        ShadowMediaCodec.addDecoder("audio/flac", new ShadowMediaCodec.CodecConfig(3200, 3200, (in, out) -> out.put(in)));
        for (String name : new String[]{"drums", "bass"}) {
            // Just the "fLaC" header and a few bytes, enough for a stem file to be saved.
            server.putStem("a", name, "fLaC stem".getBytes());
            MediaFormat format = MediaFormat.createAudioFormat("audio/flac", 8000, 2);
            // 100000 µs is 0.1 s, or 800 frames at 8000 Hz.
            format.setLong("durationUs", 100000);
            // The track is keyed by the path the library saves the stem at, so reading the
            // downloaded stem finds this format and data.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(new File(library.flacDir, "a/" + name + ".flac").getPath()), format, new byte[3200]);
        }
        PageRequest request = new PageRequest();
        request.id = "a";
        return request;
    }

    @Test
    public void stemsAreSeparatedOnDeckAAndSharedWithDeckB() throws Exception {
        LibraryCache library = LibrarySyncTest.library();
        putStemTrack(server, library);
        LinkManager mixer = join(controller);
        // The highest stem 0 meter of deck A the level store publishes.
        float[] meter = new float[1];
        kotlin.jvm.functions.Function1 joined = mixer.paramsListener;
        // Wraps the joined listener: the highest value seen is kept in meter, then the map is
        // passed on unchanged.
        mixer.paramsListener = levels -> {
            meter[0] = Math.max(meter[0], ((Map<Integer, Float>) levels).get(LevelMath.key(Deck.DECK_A, 72)));
            return joined.invoke(levels);
        };
        controller.setFileStore(library);
        // Loads run on the IO dispatcher, off the test thread that polls in loadAndWait.
        controller.setScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        controller.loadStatus = StateFlowKt.MutableStateFlow(Map.of());
        controller.deckStatusBuffer = new double[19];
        controller.engineHandle = NativeEngine.create();

        loadAndWait(Deck.DECK_A);
        assertEquals(3, (int) controller.stemMasks.get(Deck.DECK_A));
        assertEquals(3f, mixer.getLevels().get(LevelMath.key(Deck.DECK_A, 66)), 0);
        // A nonzero handle for stem 1 shows the second stem was loaded as well.
        assertNotEquals(0L, stem(Deck.DECK_A, 1));
        // The meter rose while the stem loaded and is cleared once the stems are in.
        assertTrue(meter[0] > 0);
        assertEquals(0f, mixer.getLevels().get(LevelMath.key(Deck.DECK_A, 72)), 0);
        // Deck B takes the same stem tracks from deck A instead of separating again, and its stem
        // gains return to 1.
        int gain = LevelMath.key(Deck.MIXER, LevelMath.bandControl(Deck.DECK_B, 0));
        // Gain is set to 0 before deck B loads, so the assertion that it reads 1 afterwards shows
        // the load reset it.
        mixer.setLevelValue(0f, gain);
        loadAndWait(Deck.DECK_B);
        assertEquals(3f, mixer.getLevels().get(LevelMath.key(Deck.DECK_B, 66)), 0);
        assertEquals(1f, mixer.getLevels().get(gain), 0);
        // Equal handles on both decks show deck B uses deck A's stem tracks.
        assertEquals(stem(Deck.DECK_A, 0), stem(Deck.DECK_B, 0));
        assertEquals(stem(Deck.DECK_A, 1), stem(Deck.DECK_B, 1));
    }
}
