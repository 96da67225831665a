/*
 * Runs a guest SessionHost against a SetHandoverController host in one Robolectric process and
 * reads the guest's connection state from stateSlot. The wifiUp helper fakes a Wi-Fi network on a
 * loopback address and reports it to the network callbacks registered so far. The joined helper
 * makes the host's invite and builds a guest from it. It then raises Wi-Fi a second time so the
 * guest's own transports hear of it. The tests check that levels, deck tracks and shared slots
 * reach the guest, that silence turns into stalled and then lost, and that a lost link clears the
 * USB packet listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/** Job 33: a guest session built as DispatchTask builds it; its state shows in stateSlot. */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {

    /**
     * Returns the last state read, which differs from wanted if the 8 s deadline passes first;
     * callers assert on it, so a timeout fails showing the state actually reached.
     */
    private static ConnectionState awaitState(SessionHost host, ConnectionState wanted) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        ConnectionState state = ((ConnectionStatus) host.stateSlot.getValue()).state;
        while (state != wanted && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            state = ((ConnectionStatus) host.stateSlot.getValue()).state;
        }
        return state;
    }

    /**
     * Checks at most 400 times, 20 ms apart (about 8 s), then asserts, so a condition never met
     * fails here rather than later.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Wi-Fi comes up on 127.0.0.1 for every LAN transport waiting for it. */
    static void wifiUp(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network wifi = ShadowNetwork.newInstance(7);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress("127.0.0.1/8"));
        shadowOf(connectivity).setLinkProperties(wifi, link);
        // Only callbacks registered by now get onAvailable; any registered afterwards miss it,
        // which is why joined calls this twice.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(wifi);
        }
    }

    /** A hosted set and a guest that joined it with its link over the LAN, connected. */
    static SessionHost joined(Application app, SetHandoverController host) throws InterruptedException {
        wifiUp(app);
        // Waits until the host's group has a hostHint before its invite is made.
        await(() -> host.getGroup().hostHint != null);
        // Encoding and then parsing the invite puts the link through the same round trip as a
        // shared link.
        Encoders link = Decoder.parse(host.createInvite().encode());
        SessionHost guest = new SessionHost(app, link, Deck.DECK_B, AppState.library(), new AudioReceiver(app, null, true));
        // This second call reaches the callbacks that the new guest has just registered.
        wifiUp(app);
        assertEquals("Connected", ScopeKt.describeStatus(awaitState(guest, ConnectionState.CONNECTED)));
        return guest;
    }

    @Test
    public void aGuestTakesTheHostsLevelsTracksAndSlotsUntilTheHostEndsTheSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The last argument is a factory that returns null for any arguments.
        SetHandoverController host = new SetHandoverController(app, AppState.library(), null, (handle, config, controller, automix) -> null);
        host.getGroup().setDeckTrack(Deck.DECK_A, new DeckTrack(7, "Intro", "Band", 200000, 120.0f, new byte[96], 0.0f, "8A"));
        SessionHost guest = joined(app, host);
        try {
            int tempo = LevelMath.key(Deck.DECK_A, 5);
            host.getGroup().setLevel(tempo, 0.25f, false, null);
            // Float.valueOf(...).equals compares against a possibly missing entry without unboxing
            // a null.
            await(() -> Float.valueOf(0.25f).equals(((Map) guest.peersState.getValue()).get(tempo)));
            await(() -> ((Map) guest.linksState.getValue()).containsKey(Deck.DECK_A));
            assertEquals("Intro", ((DeckView) ((Map) guest.linksState.getValue()).get(Deck.DECK_A)).track.title);
            // A slot's data comes over in 120-byte pieces and is put back together.
            SharedState shared = new SharedState();
            // Forty names, "Phone 0" to "Phone 39", come to 310 characters before encoding, well
            // over 120 bytes, so the slot must cross in several pieces.
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                names.add("Phone " + i);
            }
            shared.value = names;
            host.getGroup().shareSample(4, WireFormat.encode(SharedState.serializer(), shared));
            await(() -> names.equals(guest.messageState.getValue()));
        } finally {
            // Shuts the host down even if an await above fails; the ENDED check below depends on
            // this shutdown.
            host.shutdown();
        }
        assertEquals(ConnectionState.ENDED, awaitState(guest, ConnectionState.ENDED));
    }

    @Test
    public void aHostThatGoesSilentIsLost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SetHandoverController host = new SetHandoverController(app, AppState.library(), null, (handle, config, controller, automix) -> null);
        SessionHost guest = joined(app, host);
        // With every host transport stopped, nothing more reaches the guest.
        for (PendingItem transport : host.getTransports()) {
            transport.stop();
        }
        // Nothing has come for 3 s: the guest shows the link stalled; 30 s later by its clock the host is lost.
        await(() -> ((ConnectionStatus) guest.stateSlot.getValue()).stalled);
        synchronized (guest.session.lock) {
            // The clock is swapped under session.lock; it reads 31,000,000 µs (31 s) ahead of real
            // time, just past the lost limit.
            guest.session.clock = () -> System.nanoTime() / 1000L + 31_000_000L;
        }
        assertEquals("Lost the host", ScopeKt.describeStatus(awaitState(guest, ConnectionState.LOST)));
        host.shutdown();
    }

    @Test
    public void lostLinkShowsInStatusAndStopsTransports() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The invite leads to no running host, so the session can only keep looking.
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, "_tessera._udp");
        SessionHost host = new SessionHost(context, invite, Deck.MIXER, AppState.library(), new AudioReceiver(context, null, true));
        assertEquals("Looking for the host", ScopeKt.describeStatus(awaitState(host, ConnectionState.CONNECTING)));
        // The session's mediaRouter is installed as UsbBridge's static packetListener, which the
        // end of the test expects cleared.
        assertSame(host.mediaRouter, UsbBridge.packetListener);

        synchronized (host.session.lock) {
            // The state is forced to LOST under the same lock the session's own code uses.
            host.session.setState(ConnectionState.LOST);
        }
        assertEquals("Lost the host", ScopeKt.describeStatus(awaitState(host, ConnectionState.LOST)));
        // The ended connection stops its transports, the USB one last.
        for (int i = 0; i < 400 && UsbBridge.packetListener != null; i++) {
            Thread.sleep(20);
        }
        assertNull(UsbBridge.packetListener);
    }
}
