/*
 * Composes the link screens under Robolectric and reads back their texts. show puts content into a
 * ComposeHostView on a bare activity, runs the main looper for a second and collects the text of
 * every node; peerRow uses it to draw a single peer row from a PeerInfo built by peer. The launch
 * tests instead start the app as a guest of a set this same program hosts, poll the screen with
 * textsWith while the main looper runs, and tap texts to drive it. closeApp after each test shuts
 * the app down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.compose.runtime.Composer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.brariria.app.MainActivityTest;

/** Jobs 19 to 21: the sync screen, the guest link screen and the peer list, composed in a ComposeHostView. */
@RunWith(RobolectricTestRunner.class)
public class LinkScreensTest {

    private static List<String> show(Function2<Composer, Integer, Unit> content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent(content);
        activity.setContentView(host);
        // Running a second of looper time lets composition and layout happen before the tree is
        // read; read earlier, the root could still lack the texts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collect(host.root, texts);
        return texts;
    }

    /**
     * Depth-first, a node's own text before its children's, so asserted lists also check the order
     * in which the row draws its texts; nodes without text add nothing.
     */
    private static void collect(Node node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text.toString());
        }
        for (Node child : node.children) {
            collect(child, texts);
        }
    }

    /**
     * Fixed id, deck, name and an empty listening set, so a test varies only the state and the
     * failure count; links is a mutable list so a test can add to it.
     */
    private static PeerInfo peer(ConnectionState2 state, int failures) {
        PeerInfo peer = new PeerInfo();
        peer.id = 7;
        peer.surface = Deck.DECK_B;
        peer.name = "Pixel";
        peer.state = state;
        peer.links = new ArrayList<>();
        peer.deliveryFailures = failures;
        peer.listening = Set.of();
        return peer;
    }

    /**
     * Draws one peer row for the given relay names through Containers.surface; enabledCheck does
     * nothing, so the row's controls have no effect here.
     */
    private static List<String> peerRow(PeerInfo peer, ArrayList relays) {
        ConnectionStatusContent row = new ConnectionStatusContent((byte) 0);
        row.state = peer;
        row.relays = relays;
        row.enabledCheck = () -> Unit.INSTANCE;
        return show((c, f) -> {
            Containers.surface(null, ComposableLambdas.remember(-5660808, row, c), c, 48, 1);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void peerRowShowsStateRelaysAndRemove() {
        PeerInfo connected = peer(ConnectionState2.CONNECTED, 2);
        connected.links.add(new LinkInfo(ConnectionType.LAN, true, 12.3F, null, null, null, 1.0F, null));
        // A connected peer with 2 unconfirmed presses, one LAN link at 12.3 ms and relays A and C
        // yields the deck letter, name, state, "Relaying for A and C", Remove, the link line, then
        // the failure line; a refused peer below yields only deck, name and reason.
        assertEquals(List.of("B", "Pixel", "Connected", "Relaying for A and C", "Remove", "LAN \u00b7 12.3 ms", "2 presses never confirmed"),
                peerRow(connected, new ArrayList<>(List.of("A", "C"))));
        assertEquals(List.of("B", "Pixel", "Refused: QR already used"), peerRow(peer(ConnectionState2.REFUSED, 0), new ArrayList()));
    }

    @After
    public void closeApp() {
        MainActivityTest.closeApp();
    }

    /** The screen's texts once they include text, the main looper running meanwhile. */
    static List<String> textsWith(ComposeHostView host, String text) throws InterruptedException {
        // Up to 200 rounds, each sleeping 50 ms and running 100 ms of looper time; it returns the
        // texts even if text never appeared, so callers assert on the result themselves.
        for (int i = 0; i < 200 && !SyncTest.texts(host.root, new ArrayList<>()).contains(text); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return SyncTest.texts(host.root, new ArrayList<>());
    }

    @Test
    public void launchWithAJoinLinkShowsTheGuestScreenConnectingThenConnected() throws Exception {
        // The host is a set this program hosts, let go as if it ran on another phone.
        SetHandoverController host = MainActivityTest.hostedSet();
        AppState.hosting.setValue(null);
        try {
            GuestSessionTest.wifiUp(RuntimeEnvironment.getApplication());
            // The invite made next carries the host's LAN address only once this hint is set.
            SyncTest.waitFor(() -> host.getGroup().hostHint != null);
            SessionHost guest = MainActivityTest.joinedSet(Decoder.parse(host.createInvite().encode()));
            ComposeHostView screen = MainActivityTest.lastShown();
            List<String> connecting = SyncTest.texts(screen.root, new ArrayList<>());
            assertTrue(connecting.toString(), connecting.contains("Looking for the host"));
            assertTrue(connecting.contains("Trying every link at once. Keep both phones close."));
            // Called again once the guest exists so its own LAN transport reaches the host; until
            // then the screen shows the connecting texts checked above.
            GuestSessionTest.wifiUp(RuntimeEnvironment.getApplication());
            List<String> connected = textsWith(screen, "Connected");
            // The surfaces the guest shows: the mixer panel of the set it joined.
            assertTrue(connected.toString(), connected.contains("Crossfader"));
            assertFalse(connected.contains("Trying every link at once. Keep both phones close."));
            assertSame(guest, AppState.sessionHost());
            // Its surface chips pick what it shows: on this one-column screen Deck B's panel
            // takes the mixer's place.
            SyncTest.tap(screen, "Deck B");
            List<String> deckB = textsWith(screen, "PLAY");
            assertTrue(deckB.toString(), deckB.contains("SYNC"));
            assertFalse(deckB.contains("Crossfader"));
            // A tap on its panel sets the host's level through its session (FourArgLambda 1).
            Object levels = host.getSettings().getValue();
            SyncTest.tap(screen, "FX");
            // The snapshot taken before the tap must differ afterwards, which shows the tap on the
            // guest changed a level on the host.
            SyncTest.waitFor(() -> !host.getSettings().getValue().equals(levels));
        } finally {
            // Shut down even when an assertion fails, since the set was taken out of
            // AppState.hosting above.
            host.shutdown();
        }
    }

    @Test
    public void aConnectedGuestOpensItsSoundSheetAndCancelsAHandOverToIt() throws Exception {
        SetHandoverController host = MainActivityTest.hostedSet();
        AppState.hosting.setValue(null);
        try {
            GuestSessionTest.wifiUp(RuntimeEnvironment.getApplication());
            SyncTest.waitFor(() -> host.getGroup().hostHint != null);
            SessionHost guest = MainActivityTest.joinedSet(Decoder.parse(host.createInvite().encode()));
            ComposeHostView screen = MainActivityTest.lastShown();
            GuestSessionTest.wifiUp(RuntimeEnvironment.getApplication());
            textsWith(screen, "Connected");
            // The status row's Sound button opens the guest's sound sheet (ComposableLambda2's default kind).
            SyncTest.tap(screen, "Sound");
            List<String> sound = textsWith(screen, "Sound on this phone");
            assertTrue(sound.toString(), sound.contains("Sound on this phone"));
            SyncTest.tap(screen, "Devices");
            List<String> devices = textsWith(screen, "LAN \u00b7 connected");
            assertTrue(devices.toString(), devices.contains("LAN \u00b7 connected"));
            // The set moving to this phone (message 20) shows with Cancel, which stops its getting ready.
            HandoverStatus moving = new HandoverStatus();
            // Pointing the move at the guest's own id makes the status read as moving to this
            // phone.
            moving.to = guest.movingId();
            moving.name = "Pixel";
            moving.phase = HandoverPhase.MOVING;
            moving.progress = 0.5F;
            // A pending offer is set first, so the assertNull after Cancel shows that Cancel
            // cleared it.
            guest.pendingConfig = new HandoverOffer();
            ((kotlinx.coroutines.flow.MutableStateFlow) guest.pairingFlow).setValue(moving);
            List<String> status = textsWith(screen, "Moving the set to this phone \u00b7 50%");
            assertTrue(status.toString(), status.contains("Moving the set to this phone \u00b7 50%"));
            SyncTest.tap(screen, "Cancel");
            assertNull(guest.pendingConfig);
        } finally {
            host.shutdown();
        }
    }

    @Test
    public void aLostHostShowsWhyAndStartOverLeavesTheSet() throws Exception {
        // No transport serves this invite's host, so the guest never connects; the test drives its
        // state to LOST directly.
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, "_tessera._udp");
        SessionHost guest = MainActivityTest.joinedSet(invite);
        ComposeHostView screen = MainActivityTest.lastShown();
        // The state changes under session.lock, the lock held around session calls elsewhere in
        // these tests.
        synchronized (guest.session.lock) {
            guest.session.setState(ConnectionState.LOST);
        }
        List<String> lost = textsWith(screen, "Lost the host. Scan its QR again to rejoin.");
        assertTrue(lost.toString(), lost.contains("Lost the host"));
        SyncTest.tap(screen, "Start over");
        // Start over clears the app's session host at once, while the guest's scope is still
        // active until the delayed teardown finishes.
        assertNull(AppState.sessionHost());
        // Its last step, 400 ms on, stops its transports and then ends its scope.
        SyncTest.waitFor(() -> !kotlinx.coroutines.CoroutineScopeKt.isActive(guest.scope));
    }
}
