package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brariria.app.MainActivity;
import com.brariria.app.audio.NativeEngine;
import console.ConsoleServer;
import engine.EngineState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs 13, 14, 25 and 27: the deck screen's controls work by touch on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private static ConsoleServer server;
    private ComposeHostView host;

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
        SetHandoverController controller = controller();
        AppState.hosting.setValue(null);
        if (controller != null) {
            controller.shutdown();
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SetHandoverController controller() {
        return (SetHandoverController) AppState.hosting.getValue();
    }

    private static float level(int key) {
        return controller().getGroup().getLevels().get(key);
    }

    // The main screen with the named chips tapped in turn.
    private void show(String... chips) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (String chip : chips) {
            tap(PlaylistScreenTest.find(host.root, chip));
        }
    }

    // A node's left and top in the window.
    static int[] at(Node node) {
        int x = node.x, y = node.y;
        for (Node parent = node.parent; parent != null; parent = parent.parent) {
            x += parent.x + parent.contentX - parent.scrollX;
            y += parent.y + parent.contentY - parent.scrollY;
        }
        return new int[] {x, y};
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void tap(Node node) {
        press(node);
        idle();
    }

    // A tap with no frames run after it.
    private void press(Node node) {
        int[] at = at(node);
        touch(MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1);
        touch(MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1);
    }

    // Every node a finger can use (click, scroll or slider) under node, outside sideways scrolling.
    private static List<Node> controls(Node node, List<Node> out) {
        ModifierElement scroll = node.element(9);
        if (scroll != null && scroll.a != 1.0F) {
            return out;
        }
        if (node.element(8) != null || node.element(18) != null) {
            out.add(node);
        }
        for (Node child : node.children) {
            controls(child, out);
        }
        return out;
    }

    // A phone shows one section at a time: the mixer at launch, then each chip's in its place.
    private void assertEveryControlFits() {
        show();
        for (String chip : new String[] {null, "Deck A", "Soundboard", "Beat FX"}) {
            if (chip != null) {
                tap(PlaylistScreenTest.find(host.root, chip));
            }
            List<Node> all = controls(host.root, new ArrayList<>());
            assertTrue(chip + ": " + all.size(), all.size() > 10);
            for (Node control : all) {
                int x = at(control)[0];
                assertTrue(control + " at " + x + ", " + control.width + " wide", x >= 0 && x + control.width <= host.getWidth());
            }
        }
        assertNotNull(PlaylistScreenTest.find(host.root, "Mute"));
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void everyControlFitsA320dpWindow() {
        assertEveryControlFits();
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void everyControlFitsA411dpWindow() {
        assertEveryControlFits();
    }

    /** A press on deck A's High sets the value under the finger, a drag moves it, the release keeps it. */
    @Test
    @Config(qualifiers = "w411dp-h900dp")
    public void dragOnAnEqSliderSetsTheLevelUnderTheFinger() {
        show();
        Node label = PlaylistScreenTest.find(host.root, "High");
        int[] at = at(label);
        float y = at[1] + label.height + 20;
        Node slider = host.root.touchableAt(at[0] + 1, y);
        int left = slider.windowX(), track = slider.width - 2 * slider.px(10.0F);
        FloatRange range = ((SliderDrag) slider.element(18)).range;
        int key = ControlMap.resolveControl(0, 0, "mixer.A.eqHigh");
        touch(MotionEvent.ACTION_DOWN, left + slider.px(10.0F), y);
        assertEquals(range.start, level(key), 0.01F);
        touch(MotionEvent.ACTION_MOVE, left + slider.px(10.0F) + track * 0.5F, y);
        touch(MotionEvent.ACTION_MOVE, left + slider.px(10.0F) + track * 0.75F, y);
        touch(MotionEvent.ACTION_UP, left + slider.px(10.0F) + track * 0.75F, y);
        idle();
        float expected = range.start + 0.75F * (range.endInclusive - range.start);
        assertEquals(expected, level(key), 0.01F);
        // The engine's deck controller was sent the same level.
        assertEquals(expected, controller().audioEngine.faderLevels.get(key), 0.01F);
    }

    /** HOLD mode: Mute runs on the engine while its button is held, and stops on the release. */
    @Test
    public void beatFxRunsWhileItsButtonIsHeld() {
        show("Beat FX");
        Node mute = PlaylistScreenTest.find(host.root, "Mute");
        int[] at = at(mute);
        int effect = BeatEffectPresets.effectNames.indexOf("Mute") + 1;
        touch(MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1);
        assertEquals(effect, level(LevelMath.key(ChannelType.BEAT_FX, 16)), 0);
        assertEquals(effect, controller().audioEngine.syncOffset);
        touch(MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1);
        assertEquals(0, controller().audioEngine.syncOffset);
        // Deck A's Beat FX switch, in the row with TOGGLE.
        float on = level(ChannelKeys.enabledKeyFor(Deck.DECK_A));
        tap(PlaylistScreenTest.find(PlaylistScreenTest.find(host.root, "TOGGLE").parent.parent, "A"));
        assertEquals(on == 0.0F ? 1.0F : 0.0F, level(ChannelKeys.enabledKeyFor(Deck.DECK_A)), 0);
        // TOGGLE sets the mode (BEAT_FX 18) to 0 through the set (TorchSwitch).
        tap(PlaylistScreenTest.find(host.root, "TOGGLE"));
        assertEquals(0.0F, level(CommonUtils.getBeatFxIndex(18)), 0);
    }

    /**
     * A soundboard pad lights while it is held, and its press goes through the screen's DeckState
     * and the set to the engine, which plays the pad's sound (deck command 13).
     */
    @Test
    public void soundboardPadActs() {
        show("Soundboard");
        Node pad = PlaylistScreenTest.find(host.root, "1").parent;
        int[] at = at(pad);
        long engine = controller().audioEngine.engineHandle;
        assertEquals(0.0F, EngineState.command(engine, 0, 13, 0), 0);
        touch(MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1);
        idle();
        assertEquals(1.0F, EngineState.command(engine, 0, 13, 0), 0);
        assertEquals(Palette.accent(ChannelType.SOUNDBOARD), pad.element(7).color);
        touch(MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1);
        idle();
        assertEquals(Palette.SURFACE, pad.element(7).color);
        assertNull(pad.error);
    }

    /**
     * With a track loaded into deck A, its PLAY, scrolled into the window, starts deck A in the
     * engine, and a second tap stops it. No frames run while it plays: a playing deck asks for a
     * frame after each one, which the test's clock would run back to back.
     */
    @Test
    @Config(qualifiers = "w411dp-h900dp")
    public void playPlaysDeckA() throws Exception {
        PageRequest track = DeckControllerTest.putTrack(server, 8000 * 60);
        show("Deck A");
        DeckController engine = controller().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        engine.load(Deck.DECK_A, track);
        for (int i = 0; i < 500 && PlaylistScreenTest.find(host.root, "Ramp") == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Drags up deck A's section, from a free spot at its right edge, until PLAY is in the window.
        Node play = PlaylistScreenTest.find(host.root, "PLAY").parent;
        int x = host.getWidth() - 1;
        for (int i = 0; i < 5 && at(play)[1] + play.height > host.getHeight(); i++) {
            int y = host.getHeight() - 1;
            while (host.root.touchableAt(x, y) != null) {
                y--;
            }
            int up = Math.min(y, at(play)[1] + play.height - host.getHeight() + 1);
            touch(MotionEvent.ACTION_DOWN, x, y);
            touch(MotionEvent.ACTION_MOVE, x, y - up);
            touch(MotionEvent.ACTION_UP, x, y - up);
            idle();
        }
        double[] status = new double[19];
        for (float playing : new float[] {1.0F, 0.0F}) {
            press(play);
            assertEquals(playing, level(LevelMath.key(Deck.DECK_A, 64)), 0);
            NativeEngine.deckStatus(engine.engineHandle, Deck.DECK_A.index, status);
            assertEquals(playing, status[2], 0);
        }
    }

    // Tracks "a" at 120 bpm and "b" at 124 bpm loaded into decks A and B, on the main screen with the chips tapped.
    private DeckController showLoadedDecks(String... chips) throws Exception {
        PageRequest a = DeckControllerTest.putTrack(server, 8000 * 60, "a", 120);
        PageRequest b = DeckControllerTest.putTrack(server, 8000 * 60, "b", 124);
        show(chips);
        DeckController engine = controller().audioEngine;
        engine.getFileStore().apiClient.token = "t1";
        engine.load(Deck.DECK_A, a);
        engine.load(Deck.DECK_B, b);
        await(() -> engine.trackInfos.size() == 2 && engine.isIdle());
        return engine;
    }

    // Runs the main looper until done holds, for up to 5 s.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    // The nodes under node, in drawing order, that show text.
    private static List<Node> all(Node node, String text, List<Node> out) {
        if (node.text != null && node.text.toString().equals(text)) {
            out.add(node);
        }
        for (Node child : node.children) {
            all(child, text, out);
        }
        return out;
    }

    // The first node under node, in drawing order, with an element of kind (and drawer, for kind 15).
    private static Node withElement(Node node, int kind, Class<?> drawer) {
        ModifierElement element = node.element(kind);
        if (element != null && (drawer == null || drawer.isInstance(element.action))) {
            return node;
        }
        for (Node child : node.children) {
            Node found = withElement(child, kind, drawer);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static double[] status(DeckController engine, Deck deck) {
        double[] status = new double[19];
        NativeEngine.deckStatus(engine.engineHandle, deck.index, status);
        return status;
    }

    /** Job 25: SYNC on deck B brings B (124 bpm) to A's tempo (120 bpm at +4.8%): B's speed, Tempo and BPM follow. */
    @Test
    @Config(qualifiers = "w1600dp-h1400dp")
    public void syncOnDeckBFollowsTheTempoOfA() throws Exception {
        DeckController engine = showLoadedDecks("Deck A", "Deck B");
        controller().getGroup().setLevel(LevelMath.key(Deck.DECK_A, 5), 0.6F, false, null);
        tap(all(host.root, "SYNC", new ArrayList<>()).get(1));
        await(() -> SyncTest.texts(host.root, new ArrayList<>()).contains("Tempo +1.4%"));
        assertEquals(120 * 1.048, 124 * status(engine, Deck.DECK_B)[5], 1e-3);
        assertEquals(2, all(host.root, "125.8 BPM", new ArrayList<>()).size());
    }

    /** Job 13: a drag a quarter turn round deck A's jog wheel moves A on by a quarter of 1800 ms while held. */
    @Test
    @Config(qualifiers = "w1600dp-h1400dp")
    public void dragOnDeckAsJogWheelMovesA() throws Exception {
        DeckController engine = showLoadedDecks("Deck A", "Deck B");
        Node wheel = withElement(host.root, 19, null);
        int[] at = at(wheel);
        float x = at[0] + wheel.width / 2.0F, y = at[1] + wheel.height / 2.0F, r = wheel.width / 4.0F;
        long handle = engine.engineHandle;
        touch(MotionEvent.ACTION_DOWN, x, y - r);
        touch(MotionEvent.ACTION_MOVE, x + r * 0.7071F, y - r * 0.7071F);
        touch(MotionEvent.ACTION_MOVE, x + r, y);
        await(() -> EngineState.command(handle, Deck.DECK_A.index, 4, 0) == 1.0F && Math.abs(status(engine, Deck.DECK_A)[0] - 450.0) < 1.0);
        touch(MotionEvent.ACTION_UP, x + r, y);
        await(() -> EngineState.command(handle, Deck.DECK_A.index, 4, 0) == 0.0F);
    }

    /** Job 14: deck A's meter in the mixer rises while A plays and falls back once it is paused (PLAY as a controller presses it). */
    @Test
    public void deckAsMeterMovesWhileItPlays() throws Exception {
        showLoadedDecks();
        MeterChannel meter = ((MeterDrawer) withElement(host.root, 15, MeterDrawer.class).element(15).action).meter.channels[0];
        assertEquals(Float.NEGATIVE_INFINITY, meter.level, 0);
        int play = ControlMap.resolveControl(0, 0, "A.play");
        controller().getGroup().setLevel(play, 1.0F, false, null);
        controller().getGroup().setLevel(play, 0.0F, false, null);
        await(() -> meter.level > -20.0F);
        controller().getGroup().setLevel(play, 1.0F, false, null);
        controller().getGroup().setLevel(play, 0.0F, false, null);
        await(() -> meter.level == Float.NEGATIVE_INFINITY);
    }

    /** Job 25: deck A's 4-beat loop pad (the pads show loop lengths after LOOP) enters a loop, and pressed again leaves it. */
    @Test
    @Config(qualifiers = "w1600dp-h1400dp")
    public void loopPadPressedTwiceEntersAndLeavesTheLoop() throws Exception {
        DeckController engine = showLoadedDecks("Deck A", "Deck B");
        tap(PlaylistScreenTest.find(host.root, "LOOP"));
        Node pad = PlaylistScreenTest.find(host.root, "4");
        int loop = LevelMath.key(Deck.DECK_A, 88);
        tap(pad);
        await(() -> status(engine, Deck.DECK_A)[15] == 4.0 && level(loop) == 4.0F);
        // Held LOOP (the other row): the LOOP button shows the loop's length.
        controller().getGroup().setLevel(LevelMath.key(Deck.DECK_A, 13), 1.0F, false, null);
        await(() -> SyncTest.texts(host.root, new ArrayList<>()).contains("LOOP 4"));
        controller().getGroup().setLevel(LevelMath.key(Deck.DECK_A, 13), 0.0F, false, null);
        idle();
        tap(pad);
        await(() -> status(engine, Deck.DECK_A)[15] == 0.0 && level(loop) == 0.0F);
        controller().getGroup().setLevel(LevelMath.key(Deck.DECK_A, 13), 1.0F, false, null);
        idle();
        assertEquals(3, all(host.root, "LOOP", new ArrayList<>()).size());
    }
}
