package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 28: automix over a set, started, mixed and stopped through the host's AuthBridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutomixTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final DeckController controller = new DeckController();
    private AutomixManager automix;

    @After
    public void stop() {
        automix.stopAutomix();
        NativeEngine.destroy(controller.engineHandle);
        server.close();
        System.clearProperty("tessera.console");
    }

    // The set view, deck controller, level store and automix joined as SetHandoverController joins them.
    private AuthBridge host(String... ids) throws Exception {
        byte[] wav = Files.readAllBytes(TrackDecoderTest.wav(8000, 2000).toPath());
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(wav));
        server.putOriginal("a", wav).putTrack("a", "{\"id\":\"a\",\"title\":\"Ramp\",\"status\":\"ready\",\"sizeBytes\":"
                + wav.length + ",\"sha256\":\"" + sha + "\"}");
        StringBuilder tracks = new StringBuilder();
        for (String id : ids) {
            tracks.append(tracks.length() == 0 ? "" : ",").append("{\"id\":\"" + id + "\",\"status\":\"ready\"}");
        }
        server.putSet("s", "{\"id\":\"s\",\"name\":\"Warmup\",\"trackCount\":" + ids.length + "}", "{\"tracks\":[" + tracks + "]}");
        LinkManager mixer = StemsTest.join(controller);
        mixer.lock = new Object();
        mixer.queue = new MixedHelper((byte) 4);
        mixer.store = new SecureTokenCodec(true);
        AuthBridge bridge = new AuthBridge();
        bridge.session = LibrarySyncTest.library();
        controller.setFileStore(bridge.session);
        controller.setScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        controller.setStateEvents(StateFlowKt.MutableStateFlow(Map.of()));
        controller.loadStatus = StateFlowKt.MutableStateFlow(Map.of());
        controller.setLoadEvents(controller.loadStatus);
        controller.deckStatusBuffer = new double[19];
        controller.engineHandle = NativeEngine.create();
        bridge.repository = controller;
        automix = new AutomixManager(controller.getScope(), bridge.session, controller, mixer, NativeEngine.automixCreate(),
                (events, continuation) -> Unit.INSTANCE, StateFlowKt.MutableStateFlow(null));
        LambdaDispatcher loader = new LambdaDispatcher((byte) 3);
        loader.state = automix;
        automix.effectSlots = new DeadLoop(loader, slot -> Unit.INSTANCE);
        bridge.store = automix;
        return bridge;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String deckB() {
        return controller.fillDeckStatus(Deck.DECK_B, new double[30], 0);
    }

    @Test
    public void setTrackIsLoadedOnDeckBAndMixNowEndsTheSet() throws Exception {
        AuthBridge bridge = host("a");
        server.putMap("a", "{\"version\":1,\"endBeat\":8,\"count\":2,\"tempos\":[120,120],\"options\":[1,2],\"hashes\":[0,1]}");
        bridge.selectPlaylist("s", true);
        // Deck B gets the set's track, and its map reaches the engine as the one option offered.
        await(() -> "a".equals(deckB()) && bridge.selectedTrack().getValue() != null
                && ((AutomixUpdate) bridge.selectedTrack().getValue()).entries != null);
        assertEquals("s", ((AutomixUpdate) bridge.selectedTrack().getValue()).set);
        // Mix now moves to deck B; with no track left for deck A the run ends.
        bridge.resetPlaylist();
        await(() -> !automix.snapshot().getFirst());
        assertNull(bridge.selectedTrack().getValue());
    }

    @Test
    public void threeFailedLoadsStopSelection() throws Exception {
        AuthBridge bridge = host("x1", "x2", "x3", "x4");
        bridge.selectPlaylist("s", true);
        await(() -> {
            LoadStatus status = controller.loadStatus.getValue().get(Deck.DECK_B);
            return status != null && status.trackId.equals("x3") && status.failed;
        });
        // Ten more 20 ms steps select nothing: x4 is never loaded.
        Thread.sleep(200);
        assertEquals("x3", controller.loadStatus.getValue().get(Deck.DECK_B).trackId);
        assertFalse(automix.snapshot().getThird().contains("x4"));
    }
}
