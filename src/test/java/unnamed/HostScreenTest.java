package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import com.brariria.app.MainActivityTest;
import console.ConsoleServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The host screen (ComposeUtils.renderSettings) of the set MainActivity starts hosting. */
@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {

    private static ConsoleServer server;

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
    public void endSet() {
        MainActivityTest.closeApp();
    }

    @Test
    public void hostScreenShowsItsHeaderAndTheDecksAndMixer() {
        // A fresh launch with no join link hosts a set and shows its host screen.
        ComposeHostView host = MainActivityTest.show();
        assertNotNull(AppState.handover());
        List<String> shown = SyncTest.texts(host.root, new ArrayList<>());
        // The sheets' row, then the mixer with decks A and B's channels; the Deck A chip shows deck A.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Devices", "Sound", "Deck A", "Deck B", "Crossfader", "Main level")));
        SyncTest.tap(host, "Deck A");
        assertTrue(SyncTest.texts(MainActivityTest.sectionsBox(host), new ArrayList<>()).contains("PLAY"));
        // The Devices sheet offers "Add a device" with the invite's QR code (QrTest reads it).
        SyncTest.tap(host, "Devices");
        assertTrue(SyncTest.texts(host.root, new ArrayList<>()).contains("Add a device"));
    }

    // Waits for done, running the main looper meanwhile, then lets the screen show it.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Job 15: the Waveform section shows "No track loaded" for the empty decks, then the track loaded into deck A. */
    @Test
    public void waveformSectionShowsTheDecks() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        SyncTest.tap(host, "Waveform");
        assertTrue(shownSections(host).toString(), shownSections(host).contains("No track loaded"));
        DeckController engine = AppState.handover().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        engine.load(Deck.DECK_A, DeckControllerTest.putTrack(server, 8000));
        await(() -> shownSections(host).contains("Ramp"));
    }

    // The texts of the sections shown (the Waveform section alone on a phone once its chip is tapped).
    private static List<String> shownSections(ComposeHostView host) {
        return SyncTest.texts(MainActivityTest.sectionsBox(host), new ArrayList<>());
    }

    /**
     * Jobs 18 and 19 on the host: its Sound sheet shows its outputs, whose "-" steps the offset back 1 ms, and the Sync card,
     * which asks for the microphone, says so when refused, and once allowed runs the set's sync.
     */
    @Test
    public void soundSheetStepsTheOffsetAndRunsTheHostsSync() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setOutputDevices(List.of(SoundTest.device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2)));
        ComposeHostView host = MainActivityTest.show();
        Activity activity = (Activity) host.getContext();
        SyncTest.tap(host, "Sound");
        SyncTest.tap(host, "-");
        AudioOutputRouter router = AppState.handover().audioEngine.getEventSink();
        assertEquals(-1000, (int) router.snapshotSettings().offsets.get(router.outputs.get(0).key));
        SyncTest.tap(host, "Sync");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SyncTest.texts(host.root, new ArrayList<>()).contains("Needs the microphone. Allow it in Settings to sync."));
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SyncTest.tap(host, "Sync");
        assertNotSame(SyncIdle.INSTANCE, AppState.handover().getCastController().state.getValue());
    }

    /** Job 26: a track loaded with drums and bass stems shows two stem pads on the mixer, which mute and unmute those stems in the engine. */
    @Test
    public void stemPadsMuteAndUnmuteTheLoadedStems() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        DeckController engine = AppState.handover().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        engine.load(Deck.DECK_A, StemsTest.putStemTrack(server, engine.getFileStore()));
        await(() -> engine.stemMasks.containsKey(Deck.DECK_A) && engine.isIdle());
        List<String> shown = shownSections(host);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Stem 1", "Stem 2")) && !shown.contains("Stem 3"));
        // Stem 1 (drums) is bit 0 of deck A's stem flags in the engine.
        SyncTest.tap(host, "Stem 1");
        SyncTest.waitFor(() -> (engine.effectFlagsA[0] & 1) == 0);
        SyncTest.tap(host, "Stem 1");
        SyncTest.waitFor(() -> (engine.effectFlagsA[0] & 1) == 1);
    }

    /** Job 14: with three decks loaded the mixer shows each channel's A / THRU / B assign, and a tap sets the deck's side. */
    @Test
    @Config(qualifiers = "h1300dp")
    public void crossfaderAssignSetsTheDecksSide() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        DeckController engine = AppState.handover().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        PageRequest track = DeckControllerTest.putTrack(server, 8000);
        for (Deck deck : Arrays.asList(Deck.DECK_A, Deck.DECK_B, Deck.DECK_C)) {
            engine.load(deck, track);
            await(() -> engine.trackInfos.containsKey(deck));
        }
        await(() -> shownSections(host).contains("THRU"));
        // Deck A's row comes first; B sends it to the crossfader's right side.
        SyncTest.tap(host, "B");
        SyncTest.waitFor(() -> Float.valueOf(1.0F).equals(engine.faderLevels.get(LevelMath.key(Deck.MIXER, LevelMath.levelControl(Deck.DECK_A)))));
    }
}
