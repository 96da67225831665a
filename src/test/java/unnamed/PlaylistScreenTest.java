/*
 * Tests the playlist and next-up composables under Robolectric. Each test either renders
 * composables into a ComposeHostView with show, or opens the app's screen and taps its Playlist
 * chip. It then walks the host's Node tree for texts and sends synthetic taps at node centres. One
 * console server serves the whole class: it starts before the tests and stops after them, and each
 * test's hosted set is closed after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.runtime.Composer;

import com.brariria.app.MainActivityTest;

import console.ConsoleServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs 16 (playlist and sets) and 17 (next up) through DeckScreens' composables. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest {
    /**
     * Shared by every test in the class: created in startConsole and closed in stopConsole.
     */
    private static ConsoleServer server;

    /**
     * Hosts content in a new ComposeHostView on a plain Activity, then idles the main looper for
     * one second so composition has run before the tree is read.
     */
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

    // The first node, in drawing order, that shows text.
    static Node find(Node node, String text) {
        // Searches depth-first, checking a node before its children, and returns null when no node
        // shows the text; the polling loop in the sync test relies on that null to mean "not shown
        // yet".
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
        // The window position is the node's centre plus the x and y of it and each ancestor;
        // scroll offsets are not added. For example, a 100 by 40 node at x 20 inside a parent at x
        // 300 is tapped at x 50 + 20 + 300 = 370.
        int x = node.width / 2, y = node.height / 2;
        for (Node n = node; n != null; n = n.parent) {
            x += n.x;
            y += n.y;
        }
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            host.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // Idling after the release lets the tap's effects settle before the caller reads the tree.
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Collects in the same pre-order as find, so list positions match the order find visits nodes.
     */
    private static void collect(Node node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text.toString());
        }
        for (Node child : node.children) {
            collect(child, texts);
        }
    }

    /** Started before the app, which reads the console's address once. */
    @BeforeClass
    public static void startConsole() {
        server = LibrarySyncTest.start();
    }

    @AfterClass
    public static void stopConsole() {
        server.close();
        // Clears the tessera.console property so it does not outlast this class.
        System.clearProperty("tessera.console");
    }

    @After
    public void endSet() {
        MainActivityTest.closeApp();
    }

    // The app's screen with its Playlist chip tapped; the texts of the sections.
    private static List<String> playlistSection(ComposeHostView host) {
        // The fourth child of the chips row is tapped as the Playlist chip, so the chips' order
        // decides which section opens.
        tap(host, MainActivityTest.chipsRow(host).children.get(3));
        return texts(MainActivityTest.sectionsBox(host));
    }

    @Test
    public void signedOutPlaylistSectionShowsTheSignInPrompt() {
        List<String> texts = playlistSection(MainActivityTest.show());
        assertTrue(texts.toString(), texts.containsAll(List.of("Your library",
                "Sign in with your Quillon console account to play the tracks you uploaded there.", "Sign in")));
    }

    // The hosted set's playlist, through the controller's own bridge, once the library synced.
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    public void syncedLibraryShowsSetChipsAndTrackRows() throws Exception {
        // Seeds the console with one ready track and a set that lists it, before the app's screen
        // is shown.
        server.putTrack("a", "{\"id\":\"a\",\"title\":\"Alpha\",\"artist\":\"Ann\",\"status\":\"ready\"}")
                .putSet("s", "{\"id\":\"s\",\"name\":\"Warmup\",\"trackCount\":1}", "{\"tracks\":[{\"id\":\"a\",\"title\":\"Alpha\",\"status\":\"ready\"}]}");
        ComposeHostView host = MainActivityTest.show();
        LibraryCache library = AppState.handover().getMixSettings().session;
        // The token is set directly so the sync runs as signed in; authState is set only after the
        // sync, and that account is what the section's header shows.
        library.apiClient.token = "t1";
        library.requestSync();
        LibrarySyncTest.awaitSync(library);
        SignedIn signedIn = new SignedIn();
        signedIn.account = new Account("Dana", "dana@example.com");
        library.authState.setValue(signedIn);
        List<String> shown = playlistSection(host);
        assertTrue(shown.toString(), shown.containsAll(List.of("Dana", "dana@example.com", "Refresh", "Sign out", "All tracks",
                "Automix", "Warmup \u00b7 1 tracks", "Alpha", "Ann")));
        // Choosing the set lists its tracks with what is downloaded of them.
        tap(host, find(host.root, "Warmup \u00b7 1 tracks").parent);
        // Polls up to 100 times, sleeping 20 ms and idling the looper each time, until "Download
        // all" appears. The sleep gives work outside the main looper time to finish.
        for (int i = 0; i < 100 && find(host.root, "Download all") == null; i++) {
            Thread.sleep(20);
            idle();
        }
        List<String> texts = texts(host.root);
        // Checks the three texts that come directly after the set chip's text in tree order.
        assertEquals(texts.toString(), List.of("0 of 1 tracks downloaded.", "Download all", "Alpha"),
                texts.subList(texts.indexOf("Warmup \u00b7 1 tracks") + 1, texts.indexOf("Warmup \u00b7 1 tracks") + 4));
    }

    @Test
    public void nextUpShowsTitleBarsAndButtons() {
        // One automix option; the update built from it names the set "s", a three-bar countdown
        // and the title "Song".
        AutomixEntry option = new AutomixEntry(0, 4.0F, "Song", "", false, 0);
        AutomixUpdate update = new AutomixUpdate("s", false, "a", 3, "Song", List.of(option));
        ComposeHostView host = show((c, f) -> {
            DeckScreens.showNextUp(update, "Set", new AuthBridge(), c, 0);
            DeckScreens.showDeckPanel(update, update.entries, Map.of(), new AuthBridge(), c, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("Set", "Next: Song \u00b7 in 3 bars", "Mix now", "Skip", "Song", "1 bar", "D", "B", "M", "V",
                "Auto pick \u00b7 starts now", "Deck A", "Deck B"), texts(host.root));
    }
}
