package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.brariria.app.MainActivityTest;
import console.ConsoleServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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

    /** Job 15: the Waveform section shows the track loaded into deck A. */
    @Test
    public void waveformSectionShowsTheLoadedDeck() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        DeckController engine = AppState.handover().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        engine.load(Deck.DECK_A, DeckControllerTest.putTrack(server, 8000));
        for (int i = 0; i < 500 && !engine.trackInfos.containsKey(Deck.DECK_A); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        SyncTest.tap(host, "Waveform");
        // The Waveform section (the last one) shows deck A's track info.
        List<Node> columns = MainActivityTest.sectionsBox(host).children.get(0).children;
        List<Node> last = columns.get(columns.size() - 1).children;
        List<String> shown = SyncTest.texts(last.get(last.size() - 1), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Ramp"));
    }
}
