package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deck controls and beat FX sent as levels through DeckController to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeckControlsTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final DeckController controller = new DeckController();

    @After
    public void stop() {
        NativeEngine.destroy(controller.engineHandle);
        server.close();
        System.clearProperty("tessera.console");
    }

    // Loads a WAV into deck A through the controller.
    private void loadDeckA() throws Exception {
        DeckControllerTest.startLoad(server, controller, 8000);
        for (int i = 0; i < 500 && !(controller.trackInfos.containsKey(Deck.DECK_A) && controller.isIdle()); i++) {
            Thread.sleep(10);
        }
    }

    /** Job 25: deck controls named as in a controller map. */
    @Test
    public void playingAndTempoLevelsDriveTheEngineDeck() throws Exception {
        loadDeckA();
        controller.applyLevels(Map.of(ControlMap.resolveControl(0, 0, "A.playing"), 1f,
                ControlMap.resolveControl(0, 0, "A.tempo"), 0.5f));
        double[] status = new double[19];
        NativeEngine.deckStatus(controller.engineHandle, 0, status);
        // playing, at +4% (half of the 8% range)
        assertEquals(1.0, status[2], 0);
        assertEquals(1.04, status[5], 1e-6);
        controller.applyLevels(Map.of(ControlMap.resolveControl(0, 0, "A.playing"), 0f));
        NativeEngine.deckStatus(controller.engineHandle, 0, status);
        assertEquals(0.0, status[2], 0);
    }

    /** Job 27: the set's beat FX (Mute) and deck A's FX switch reach the engine, which then mutes A. */
    @Test
    public void beatFxMuteSilencesDeckA() throws Exception {
        loadDeckA();
        controller.applyLevels(Map.of(LevelMath.key(Deck.DECK_A, 64), 1f));
        byte[] planes = new byte[4000];
        byte[] peaks = new byte[4];
        // The levels are those of the PCM played by the clock: once some has played, A's is up.
        for (int i = 0; i < 100 && peaks[0] == 0; i++) {
            Thread.sleep(10);
            NativeEngine.levels(controller.engineHandle, peaks);
        }
        assertTrue(peaks[0] > 0);
        int mute = BeatEffectPresets.effectNames.indexOf("Mute");
        controller.applyLevels(Map.of(LevelMath.key(Deck.BEAT_FX, 16), mute + 1f, ChannelKeys.enabledKeyFor(Deck.DECK_A), 1f));
        NativeEngine.readBlock(controller.engineHandle, 0, 1000, planes, null);
        NativeEngine.levels(controller.engineHandle, peaks);
        assertEquals(0, peaks[0]);
    }
}
