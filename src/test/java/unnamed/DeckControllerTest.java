package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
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

/** Job 22: a track loaded into a deck through DeckController.load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeckControllerTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final DeckController controller = new DeckController();

    @After
    public void stop() {
        NativeEngine.destroy(controller.engineHandle);
        server.close();
        System.clearProperty("tessera.console");
    }

    // Seeds the console with a WAV of the given frames as track "a" and starts its load into deck A.
    static void startLoad(ConsoleServer server, DeckController controller, int frames) throws Exception {
        PageRequest request = putTrack(server, frames);
        controller.setFileStore(LibrarySyncTest.library());
        StemsTest.join(controller);
        controller.setScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        controller.loadStatus = StateFlowKt.MutableStateFlow(Map.of());
        controller.deckStatusBuffer = new double[19];
        controller.engineHandle = NativeEngine.create();
        controller.load(Deck.DECK_A, request);
    }

    // Seeds the console with a WAV of the given frames as track "a"; the request that loads it.
    static PageRequest putTrack(ConsoleServer server, int frames) throws Exception {
        return putTrack(server, frames, "a", 0);
    }

    // The same as track id, its record with a beat grid at bpm from 0 ms when bpm is not 0.
    static PageRequest putTrack(ConsoleServer server, int frames, String id, double bpm) throws Exception {
        byte[] wav = Files.readAllBytes(TrackDecoderTest.wav(8000, frames).toPath());
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(wav));
        String grid = bpm == 0 ? "" : ",\"analysisGrid\":{\"bpm\":" + bpm + ",\"firstBeatMs\":0}";
        server.putOriginal(id, wav).putTrack(id, "{\"id\":\"" + id + "\",\"title\":\"Ramp\",\"status\":\"ready\",\"sizeBytes\":"
                + wav.length + ",\"sha256\":\"" + sha + "\"" + grid + "}");
        PageRequest request = new PageRequest();
        request.id = id;
        return request;
    }

    // Deck A's load status once the load of "a" has finished.
    private LoadStatus load() throws Exception {
        startLoad(server, controller, 2000);
        LoadStatus status = null;
        for (int i = 0; i < 500; i++) {
            status = controller.loadStatus.getValue().get(Deck.DECK_A);
            if (status != null && (status.failed || controller.trackInfos.containsKey(Deck.DECK_A)) && controller.isIdle()) break;
            Thread.sleep(10);
        }
        return status;
    }

    @Test
    public void downloadedWavIsDecodedIntoDeckA() throws Exception {
        LoadStatus status = load();
        assertFalse(status.failed);
        assertNull(status.message);
        double[] deck = new double[30];
        assertEquals("a", controller.fillDeckStatus(Deck.DECK_A, deck, 0));
        // load token 1, duration 250 ms, stopped at 0
        assertEquals(1.0, deck[0], 0);
        assertEquals(250.0, deck[3], 0);
        assertEquals(0.0, deck[4], 0);
    }

    @Test
    public void deckPlayingOnMainIsNotReplaced() throws Exception {
        controller.faderLevels.put(LevelMath.key(Deck.DECK_A, 64), 1f);
        LoadStatus status = load();
        assertEquals("Deck A is playing on Main, so Ramp wasn't loaded. Pause it or take it off Main and load again.", status.message);
        assertNull(controller.fillDeckStatus(Deck.DECK_A, new double[30], 0));
    }
}
