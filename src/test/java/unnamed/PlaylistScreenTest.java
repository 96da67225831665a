package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;

import com.brariria.app.MainActivity;

import console.ConsoleServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs 16 (playlist and sets) and 17 (next up) through DeckScreens' composables. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest {

    private static ComposeHostView show(Function2<Composer, Integer, Unit> content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent(content);
        activity.setContentView(host);
        idle();
        return host;
    }

    private static List<String> texts(Node node) {
        List<String> texts = new ArrayList<>();
        collect(node, texts);
        return texts;
    }

    private static Node find(Node node, String text) {
        if (node.text != null && node.text.toString().equals(text)) {
            return node;
        }
        for (Node child : node.children) {
            Node found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(ComposeHostView host, Node node) {
        long t = SystemClock.uptimeMillis();
        int x = node.width / 2, y = node.height / 2;
        for (Node n = node; n != null; n = n.parent) {
            x += n.x;
            y += n.y;
        }
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            host.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void collect(Node node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text.toString());
        }
        for (Node child : node.children) {
            collect(child, texts);
        }
    }

    // LinkManager's constructor still has gaps; the playlist screen never calls into it.
    private static <T> T unconstructed(Class<T> type) throws Exception {
        java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return type.cast(((sun.misc.Unsafe) field.get(null)).allocateInstance(type));
    }

    // The app's screen with its Playlist chip tapped; the texts of the playlist section.
    @Test
    public void signedOutPlaylistSectionShowsTheSignInPrompt() {
        ComposeHostView host = (ComposeHostView) ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        idle();
        tap(host, host.root.children.get(0).children.get(0).children.get(3));
        List<String> texts = texts(host.root.children.get(0).children.get(1));
        assertTrue(texts.toString(), texts.containsAll(List.of("Your library",
                "Sign in with your Quillon console account to play the tracks you uploaded there.", "Sign in")));
    }

    @Test
    public void syncedLibraryShowsSetChipsAndTrackRows() throws Exception {
        ConsoleServer server = LibrarySyncTest.start().putTrack("a", "{\"id\":\"a\",\"title\":\"Alpha\",\"artist\":\"Ann\",\"status\":\"ready\"}")
                .putSet("s", "{\"id\":\"s\",\"name\":\"Warmup\",\"trackCount\":1}", "{\"tracks\":[{\"id\":\"a\",\"title\":\"Alpha\",\"status\":\"ready\"}]}");
        try {
            AuthBridge bridge = new AuthBridge();
            bridge.session = LibrarySyncTest.library();
            bridge.session.requestSync();
            LibrarySyncTest.awaitSync(bridge.session);
            bridge.repository = new DeckController();
            bridge.repository.loadEvents = StateFlowKt.MutableStateFlow(Map.of());
            bridge.store = new AutomixManager(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), bridge.session, bridge.repository,
                    unconstructed(LinkManager.class), 0L, (events, continuation) -> Unit.INSTANCE, StateFlowKt.MutableStateFlow(null));
            SignedIn signedIn = new SignedIn();
            signedIn.account = new Account("Dana", "dana@example.com");
            bridge.session.authState.setValue(signedIn);
            ComposeHostView host = show((c, f) -> {
                DeckScreens.showSetContent(bridge, Map.of(Deck.DECK_A, true), Map::of, c, 0);
                return Unit.INSTANCE;
            });
            assertEquals(List.of("Dana", "dana@example.com", "Refresh", "Sign out\u2026", "All tracks", "Automix",
                    "Warmup \u00b7 1 tracks", "Alpha", "Ann", "A"), texts(host.root));
            // Choosing the set lists its tracks with what is downloaded of them.
            tap(host, find(host.root, "Warmup \u00b7 1 tracks").parent);
            for (int i = 0; i < 100 && find(host.root, "Download") == null; i++) {
                Thread.sleep(20);
                idle();
            }
            List<String> texts = texts(host.root);
            assertEquals(texts.toString(), List.of("0 of 1 tracks downloaded.", "Download", "Alpha"),
                    texts.subList(texts.indexOf("Warmup \u00b7 1 tracks") + 1, texts.size() - 2));
        } finally {
            server.close();
            System.clearProperty("tessera.console");
        }
    }

    @Test
    public void nextUpShowsTitleBarsAndButtons() {
        AutomixEntry option = new AutomixEntry(0, 4.0F, "Song", "", false, 0);
        AutomixUpdate update = new AutomixUpdate("s", false, "a", 3, "Song", List.of(option));
        ComposeHostView host = show((c, f) -> {
            DeckScreens.showNextUp(update, "Set", new AuthBridge(), c, 0);
            DeckScreens.showDeckPanel(update, update.entries, Map.of(), new AuthBridge(), c, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("Set", "Next: Song \u00b7 in 3 bars", "Mix now", "Pick another", "Song", "1 bar", "D", "B", "M", "V",
                "Auto pick \u00b7 starts now", "Deck A", "Deck B"), texts(host.root));
    }
}
