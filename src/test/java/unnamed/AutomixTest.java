package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.brariria.app.MainActivityTest;
import com.brariria.app.TesseraApp;
import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job 28: automix over a set, started, mixed and stopped through the host's AuthBridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutomixTest {
    private static ConsoleServer server;
    private final DeckController controller = new DeckController();
    private AutomixManager automix;

    /** Started before the app, which reads the console's address once. */
    @BeforeClass
    public static void startConsole() {
        server = LibrarySyncTest.start();
    }

    @AfterClass
    public static void stopConsole() {
        server.close();
        System.clearProperty("tessera.console");
    }

    @After
    public void stop() {
        if (automix != null) {
            automix.stopAutomix();
        } else {
            MainActivityTest.closeApp();
        }
        NativeEngine.destroy(controller.engineHandle);
    }

    // The set view, deck controller, level store and automix joined as SetHandoverController joins them.
    private AuthBridge host(String... ids) throws Exception {
        put("a", "Ramp", 2000);
        putSet(ids);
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

    // The console's track id at 120 BPM: a WAV of frames at 8 kHz whose tags (a LIST INFO chunk) hold its title.
    private void put(String id, String title, int frames) throws Exception {
        byte[] wav = Files.readAllBytes(TrackDecoderTest.wav(8000, frames).toPath());
        byte[] name = Arrays.copyOf(title.getBytes(StandardCharsets.UTF_8), title.length() / 2 * 2 + 2);
        ByteBuffer tagged = ByteBuffer.allocate(wav.length + 20 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        tagged.put(wav).put("LIST".getBytes()).putInt(12 + name.length).put("INFOINAM".getBytes()).putInt(name.length).put(name);
        wav = tagged.putInt(4, tagged.capacity() - 8).array();
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(wav));
        server.putOriginal(id, wav).putTrack(id, "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"bpm\":120,\"status\":\"ready\","
                + "\"sizeBytes\":" + wav.length + ",\"sha256\":\"" + sha + "\"}");
    }

    // The set "Warmup" of the tracks ids.
    private void putSet(String... ids) {
        StringBuilder tracks = new StringBuilder();
        for (String id : ids) {
            tracks.append(tracks.length() == 0 ? "" : ",").append("{\"id\":\"" + id + "\",\"status\":\"ready\"}");
        }
        server.putSet("s", "{\"id\":\"s\",\"name\":\"Warmup\",\"trackCount\":" + ids.length + "}", "{\"tracks\":[" + tracks + "]}");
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

    // The first text on screen that starts with prefix, once one shows (within 20 s).
    private static String shown(ComposeHostView screen, String prefix) throws InterruptedException {
        String[] text = {null};
        SyncTest.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            text[0] = SyncTest.texts(screen.root, new ArrayList<>()).stream().filter(t -> t.startsWith(prefix)).findFirst().orElse(null);
            return text[0] != null;
        });
        return text[0];
    }

    /**
     * Jobs 17 and 28 from the launch: with set Warmup and deck A playing, Automix loads the next track into deck B,
     * offers it at its own tempo and counts the bars to deck A's map end; a crossfader drag turns it off; on again,
     * it mixes the track in on deck B there.
     */
    @Test
    @Config(application = TesseraApp.class, qualifiers = "w1600dp-h1000dp")
    public void launchedAutomixCountsDownMixesToDeckBAndStopsOnACrossfaderDrag() throws Exception {
        put("a", "Ramp", 8000 * 20);
        put("b", "Closer", 8000 * 10);
        putSet("a", "b");
        server.putMap("a", "{\"version\":1,\"endBeat\":12,\"count\":1,\"tempos\":[120]}")
                .putMap("b", "{\"version\":1,\"startBeat\":4,\"endBeat\":16,\"count\":2,\"tempos\":[118,122]}");
        ComposeHostView screen = MainActivityTest.show();
        SetHandoverController set = AppState.handover();
        LibraryCache library = set.getMixSettings().session;
        library.apiClient.token = "t1";
        library.requestSync();
        LibrarySyncTest.awaitSync(library);
        SignedIn signedIn = new SignedIn();
        signedIn.account = new Account("Dana", "dana@example.com");
        library.authState.setValue(signedIn);
        PageRequest first = new PageRequest();
        first.id = "a";
        set.audioEngine.load(Deck.DECK_A, first);
        await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return set.audioEngine.trackInfos.containsKey(Deck.DECK_A);
        });
        SyncTest.tap(screen, "Playlist");
        SyncTest.tap(screen, "Warmup \u00b7 2 tracks");
        SyncTest.tap(screen, "Automix");
        // Deck A's PLAY press (its control 1 flips the playing level).
        set.getGroup().setLevel(LevelMath.key(Deck.DECK_A, 1), 1.0F, false, null);
        String next = shown(screen, "Next: ");
        assertTrue(next, next.matches("Next: Closer \u00b7 in [2-4] bars"));
        assertEquals(120.0F, ((AutomixUpdate) set.getMixSettings().selectedTrack().getValue()).entries.get(0).bpm, 0);
        // A drag of the crossfader, under its label, from the left end to three quarters.
        Node label = PlaylistScreenTest.find(screen.root, "Crossfader");
        int[] at = ControlsTest.at(label);
        float y = at[1] + label.height + 20;
        Node slider = screen.root.touchableAt(at[0] + 1, y);
        float left = slider.windowX() + slider.px(10.0F);
        long t = SystemClock.uptimeMillis();
        for (float[] move : new float[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0.75F}, {MotionEvent.ACTION_UP, 0.75F}}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], left + (slider.width - 2 * slider.px(10.0F)) * move[1], y, 0));
        }
        await(() -> set.getMixSettings().selectedTrack().getValue() == null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(SyncTest.texts(screen.root, new ArrayList<>()).stream().anyMatch(text -> text.startsWith("Next: ")));
        // On again, it mixes Closer in at deck A's map end (beat 12, 6 s in): deck B plays, the crossfader goes over
        // to B and deck A stops.
        SyncTest.tap(screen, "Automix");
        assertEquals("Mixing in Closer", shown(screen, "Mixing in "));
        double[] deck = new double[19];
        SyncTest.waitFor(() -> {
            NativeEngine.deckStatus(set.audioEngine.engineHandle, Deck.DECK_A.index, deck);
            return deck[2] == 0.0 && Float.valueOf(1.0F).equals(set.getGroup().getLevels().get(LevelMath.key(Deck.MIXER, 1)));
        });
        NativeEngine.deckStatus(set.audioEngine.engineHandle, Deck.DECK_B.index, deck);
        assertEquals(1.0, deck[2], 0);
    }
}
