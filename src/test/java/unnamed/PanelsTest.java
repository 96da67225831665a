package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brariria.app.MainActivity;
import com.brariria.app.MainActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The deck screen's panels as the sections show them. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> texts(Node node, List<String> out) {
        if (node.text != null) {
            out.add(node.text.toString());
        }
        for (Node child : node.children) {
            texts(child, out);
        }
        return out;
    }

    // The section a phone's host screen shows (sections box > row > column > section) once the
    // named chip is tapped, or at launch (the mixer) with none.
    private static Node section(String chip) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (chip != null) {
            SyncTest.tap(host, chip);
        }
        return MainActivityTest.sectionsBox(host).children.get(0).children.get(0).children.get(0);
    }

    @Test
    public void deckPanelShowsItsControls() {
        List<String> shown = texts(section("Deck A"), new ArrayList<>());
        assertEquals(Arrays.asList("No track loaded", "Load one from Playlist.", "FX", "CUE", "LOOP", "PLAY", "A", "B", "C", "D", "E", "F",
                "G", "H", "Tempo +0.0%", "\u00b18%", "SYNC"), shown);
    }

    @Test
    public void mixerShowsBothChannelsAndTheCrossfader() {
        List<String> shown = texts(section(null), new ArrayList<>());
        List<String> channel = Arrays.asList("Empty", "\u25be More", "High", "Mid", "Low", "Filter", "\u25c0", "ECHO 1", "\u25b6", "Volume", "CUE");
        List<String> expected = new ArrayList<>();
        expected.add("Deck A");
        expected.addAll(channel);
        expected.add("Deck B");
        expected.addAll(channel);
        // The crossfader's A/THRU/B assign shows only once three decks are in use (renderSettings).
        expected.addAll(Arrays.asList("Crossfader", "Main level"));
        assertEquals(expected, shown);
    }

    /** A mixer channel's extras, once opened, are still open when the mixer's section comes back. */
    @Test
    public void openedExtrasStayOpenWhenTheMixerComesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SyncTest.tap(host, "\u25be More");
        SyncTest.tap(host, "Deck A");
        SyncTest.tap(host, "Mixer");
        assertTrue(texts(host.root, new ArrayList<>()).contains("\u25b4 Less"));
    }

    @Test
    public void trackInfoShowsTheLoadedTrackAtItsTempo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        Map<ChannelType, DeckView> decks = new HashMap<>();
        decks.put(ChannelType.DECK_A, new DeckView(new DeckTrack(7, "", "Artist", 180000, 120.0F, new byte[64], 0.0F, "8A"), null));
        Map<Integer, Float> values = new HashMap<>();
        values.put(LevelMath.key(ChannelType.DECK_A, 5), 0.5F);
        values.put(LevelMath.key(ChannelType.DECK_A, 9), 2.0F);
        Function2<Object, Object, Unit> content = (composer, flags) -> {
            DeckScreenUi.channelSection(ChannelType.DECK_A, values, null, decks, new LinkedHashMap(), new HashMap(), () -> Unit.INSTANCE,
                    null, (androidx.compose.runtime.Composer) composer, 0);
            return Unit.INSTANCE;
        };
        host.setContent(content);
        activity.setContentView(host);
        idle();
        List<String> shown = texts(host.root, new ArrayList<>());
        // 120 BPM at a tempo of +4% (half the ±8% range).
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Untitled", "Artist", "124.8 BPM", "8A +2", "0:00", "-3:00", "Tempo +4.0%")));
    }

    // Deck A's section with a track loaded; its controls' levels go to values.
    private static ComposeHostView deckA(Map<Integer, Float> values) {
        return section(ChannelType.DECK_A, values);
    }

    // The channel's section, deck A with a track loaded; its controls' levels go to values.
    private static ComposeHostView section(ChannelType channel, Map<Integer, Float> values) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        Map<ChannelType, DeckView> decks = new HashMap<>();
        decks.put(ChannelType.DECK_A, new DeckView(new DeckTrack(7, "", "Artist", 180000, 120.0F, new byte[64], 0.0F, "8A"), null));
        DeckState state = new DeckState();
        state.setter = (key, value, immediate, time) -> { values.put((Integer) key, (Float) value); return Unit.INSTANCE; };
        host.setContent((Function2<Object, Object, Unit>) (composer, flags) -> {
            DeckScreenUi.channelSection(channel, values, state, decks, new LinkedHashMap(), new HashMap(), () -> Unit.INSTANCE,
                    null, (androidx.compose.runtime.Composer) composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(host);
        idle();
        return host;
    }

    /** Job 15: the key menu's pick sets the deck's key shift level through the deck controls. */
    @Test
    public void keyMenuSetsTheKeyShift() {
        Map<Integer, Float> values = new HashMap<>();
        ComposeHostView host = deckA(values);
        SyncTest.tap(host, "8A");
        SyncTest.tap(host, "8A -3");
        assertEquals(-3.0F, values.get(LevelMath.key(ChannelType.DECK_A, 9)), 0.0F);
    }

    /** Job 15: a press on the waveform seeks the deck to the point under the finger. */
    @Test
    public void aPressOnTheWaveformSeeksTheDeck() {
        Map<Integer, Float> values = new HashMap<>();
        ComposeHostView host = deckA(values);
        // The waveform, the section's first slider; a press a quarter along it is a quarter of the track.
        Node waveform = firstSlider(host.root);
        int y = waveform.height / 2;
        for (Node n = waveform; n != null; n = n.parent) {
            y += n.y + (n.parent == null ? 0 : n.parent.contentY - n.parent.scrollY);
        }
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            host.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, waveform.windowX() + waveform.width / 4.0F, y, 0));
        }
        assertEquals(0.25F, values.get(LevelMath.key(ChannelType.DECK_A, 7)), 0.01F);
    }

    /** Job 14: the mixer's ECHO held past the long-press timeout turns the echo on, and the release turns it off. */
    @Test
    @Config(qualifiers = "w1600dp-h1400dp")
    public void echoHeldIsOnUntilTheRelease() {
        Map<Integer, Float> values = new HashMap<>();
        ComposeHostView host = section(ChannelType.MIXER, values);
        Node echo = PlaylistScreenTest.find(host.root, "ECHO 1");
        int echoKey = LevelMath.fxKey(ChannelType.DECK_A, 0);
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, echo.windowX() + 1, echo.windowY() + 1, 0));
        idle();
        assertEquals(1.0F, values.get(echoKey), 0.0F);
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, echo.windowX() + 1, echo.windowY() + 1, 0));
        assertEquals(0.0F, values.get(echoKey), 0.0F);
    }

    private static Node firstSlider(Node node) {
        if (node.element(18) != null) {
            return node;
        }
        for (Node child : node.children) {
            Node found = firstSlider(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
