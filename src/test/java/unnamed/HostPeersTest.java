package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.brariria.app.LinkService;
import com.brariria.app.MainActivityTest;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Job 31: a hosted set lets in a guest that joins with its link over the LAN, on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HostPeersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The set MainActivity's launch hosts; AppState.endSet() ends it.
    private final ComposeHostView screen = MainActivityTest.show();
    private final SetHandoverController host = AppState.handover();
    private final List<AutoCloseable> closing = new ArrayList<>();

    @After
    public void stop() throws Exception {
        for (AutoCloseable c : closing) {
            c.close();
        }
        AppState.endSet();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The host listens on the LAN; its join link then carries its address. */
    private Encoders hostLink() throws InterruptedException {
        GuestSessionTest.wifiUp(app);
        await(() -> host.getGroup().hostHint != null);
        return Decoder.parse(host.createInvite().encode());
    }

    private SessionHost guest(Encoders link) {
        SessionHost guest = new SessionHost(app, link, Deck.DECK_B, AppState.library(), new AudioReceiver(app, null, true));
        // The guest's transports stop with the test (its own shutdown still has gaps).
        closing.add(() -> {
            for (PendingItem transport : guest.listeners) {
                transport.stop();
            }
            kotlinx.coroutines.CoroutineScopeKt.cancel(guest.scope, null);
        });
        return guest;
    }

    private PeerInfo peer(ConnectionState2 state) {
        for (PeerInfo peer : host.stateSlot.getValue()) {
            if (peer.state == state) {
                return peer;
            }
        }
        return null;
    }

    private PeerInfo peerOver(ConnectionType type) {
        for (PeerInfo peer : host.stateSlot.getValue()) {
            for (LinkInfo link : peer.links) {
                if (link.kind == type) {
                    return peer;
                }
            }
        }
        return null;
    }

    /**
     * The guest's end of the LAN link, a socket on 127.0.0.1 that carries its session's packets:
     * what the host sends is opened with the guest's own keys.
     */
    private final class GuestLink implements Endpoint {
        final SessionHost guest;
        final DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final InetSocketAddress to;

        GuestLink(SessionHost guest, Encoders link) throws Exception {
            this.guest = guest;
            String address = link.serviceType;
            to = new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(address.substring(address.indexOf(':') + 1)));
            socket.setSoTimeout(1000);
            // The host sends all its levels at once when it lets the guest in.
            socket.setReceiveBufferSize(1 << 20);
            closing.add(socket::close);
        }

        @Override
        public boolean send(byte[] data) {
            try {
                socket.send(new DatagramPacket(data, data.length, to));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public ConnectionType getType() {
            return ConnectionType.LAN;
        }

        @Override
        public Integer getRelayId() {
            return null;
        }

        /** The next message the host sent, or null when nothing more comes within a second. */
        Payload next() throws Exception {
            byte[] buffer = new byte[2048];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    return null;
                }
                byte[] data = java.util.Arrays.copyOf(buffer, packet.getLength());
                StreamConnection session = guest.session;
                Payload message;
                synchronized (session.lock) {
                    message = session.transport.receive(this, data, PacketCodec.parse(data), (Long) session.clock.invoke());
                }
                if (message != null) {
                    return message;
                }
            }
        }

        <T extends Payload> T await(Class<T> type) throws Exception {
            for (Payload message = next(); message != null; message = next()) {
                if (type.isInstance(message)) {
                    return type.cast(message);
                }
            }
            return null;
        }
    }

    @Test
    public void aGuestJoiningWithTheLinkIsListedConnectedAndCounted() throws Exception {
        // The service hosting started, run as the system runs it.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class, started).create().startCommand(0, 1);
        Encoders link = hostLink();
        guest(link);
        // The guest's own LAN transport finds the host at the link's address.
        GuestSessionTest.wifiUp(app);
        // The host keeps the guests it let in, newest first, and counts them.
        await(() -> host.trackSync.getValue() == 1);
        PeerInfo peer = peer(ConnectionState2.CONNECTED);
        assertEquals(Deck.DECK_B, peer.surface);
        assertEquals(peer.id, host.handoverStateFlow.getValue().get(0).id);
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        await(() -> "Hosting a set with 1 other device".equals(
                String.valueOf(shadowOf(notices).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT))));
        // Stopped without idling the main looper, where the host screen keeps drawing.
        service.get().job.cancel(null);
    }

    @Test
    public void endOnTheHostEndsTheSetForItsGuestsAndTheAppHostsAnother() throws Exception {
        SessionHost guest = guest(hostLink());
        GuestSessionTest.wifiUp(app);
        await(() -> ((ConnectionStatus) guest.stateSlot.getValue()).state == ConnectionState.CONNECTED);
        SyncTest.tap(screen, "End");
        // The set has ended: its guest is listed as left, and the end it was sent reaches it.
        assertEquals(ConnectionState2.LEFT, host.getGroup().getPeers().get(0).state);
        await(() -> ((ConnectionStatus) guest.stateSlot.getValue()).state == ConnectionState.ENDED);
        // With no set left, the root hosts a new one.
        SetHandoverController next = AppState.handover();
        assertNotNull(next);
        assertNotSame(host, next);
    }

    @Test
    public void theGuestGetsThePeerNoticeTheLevelsAndTheDeckRecord() throws Exception {
        host.getGroup().setDeckTrack(Deck.DECK_A, new DeckTrack(7, "Intro", "Band", 200000, 120.0f, new byte[96], 0.0f, "8A"));
        Encoders link = hostLink();
        GuestLink guest = new GuestLink(guest(link), link);
        guest.send(guest.guest.session.cookie);
        PeerNotice notice = guest.await(PeerNotice.class);
        assertNotNull(notice);
        assertTrue(notice.accepted);
        assertEquals(Deck.DECK_B, notice.deck);
        LevelMessage level = guest.await(LevelMessage.class);
        assertEquals(host.getGroup().getLevels().get(level.channel), level.value, 0);
        DrawRecord record = guest.await(DrawRecord.class);
        assertEquals(Deck.DECK_A, record.owner);
        assertEquals("Intro", record.name);
    }

    @Test
    public void aLevelChangeOnTheGuestReachesTheHostsDeck() throws Exception {
        Encoders link = hostLink();
        GuestLink guest = new GuestLink(guest(link), link);
        guest.send(guest.guest.session.cookie);
        assertNotNull(guest.await(PeerNotice.class));
        StreamConnection session = guest.guest.session;
        // Let in, the guest's connection is up and it sends its levels to the host.
        synchronized (session.lock) {
            session.sendHandshake((Long) session.clock.invoke());
        }
        int tempo = LevelMath.key(Deck.DECK_A, 5);
        guest.guest.setVolume(tempo, 0.5f, true, null);
        DeckController deck = host.audioEngine;
        await(() -> {
            synchronized (deck.lock) {
                return Float.valueOf(0.5f).equals(deck.faderLevels.get(tempo));
            }
        });
        // The set's levels are published after the deck has them.
        await(() -> Float.valueOf(0.5f).equals(host.getSettings().getValue().get(tempo)));
    }

    @Test
    public void removeOnTheHostsPeerRowDisconnectsTheGuest() throws Exception {
        Encoders link = hostLink();
        GuestLink guest = new GuestLink(guest(link), link);
        guest.send(guest.guest.session.cookie);
        assertNotNull(guest.await(PeerNotice.class));
        await(() -> peer(ConnectionState2.CONNECTED) != null);
        PeerInfo peer = peer(ConnectionState2.CONNECTED);
        // Remove on the peer's row in the Devices sheet.
        SyncTest.tap(screen, "Devices");
        SyncTest.tap(screen, "Remove");
        await(() -> peer(ConnectionState2.LEFT) != null);
        assertNotNull(guest.await(SingletonScope.class));
    }

    @Test
    public void handshakesBeyondTheBudgetAreDropped() throws Exception {
        LinkManager group = host.getGroup();
        Encoders link = Decoder.parse(host.createInvite().encode());
        SessionHost guest = guest(link);
        // 20 handshakes a second reach key derivation: a hello that names the set and the
        // invite but fails to open still spends one, and the 21st is dropped unopened.
        byte[] forged = guest.session.cookie.clone();
        forged[forged.length - 1] ^= 1;
        GuestLink wire = new GuestLink(guest, new Encoders(link.hostId, link.hostKey, link.pairingSecret, null, "127.0.0.1:9"));
        for (int i = 0; i < 20; i++) {
            host.getTransportEvents().onPacket(wire, forged);
        }
        assertEquals(0, group.connectBudget);
        host.getTransportEvents().onPacket(wire, guest.session.cookie);
        assertTrue(group.getPeers().isEmpty());
        assertTrue(group.seenKeys.isEmpty());
    }

    @Test
    public void aGuestWhoseProofIsWrongIsRefused() throws Exception {
        Encoders link = hostLink();
        byte[] secret = link.pairingSecret.clone();
        secret[0] ^= 1;
        Encoders wrong = new Encoders(link.hostId, link.hostKey, secret, null, link.serviceType);
        GuestLink guest = new GuestLink(guest(wrong), link);
        guest.send(guest.guest.session.cookie);
        // Nothing comes back, and the host lists no one.
        assertEquals(null, guest.next());
        assertTrue(host.stateSlot.getValue().isEmpty());
        assertTrue(host.getGroup().seenKeys.isEmpty());
    }

    @Test
    public void aGuestLinkedThroughAnotherIsShownUnderTheRelaysRow() throws Exception {
        SessionHost relay = guest(Decoder.parse(host.createInvite().encode()));
        SessionHost relayed = guest(Decoder.parse(host.createInvite().encode()));
        // The relaying guest offers Bluetooth, which this host does not reach itself.
        relay.session.pendingFlags = 1 << ConnectionType.BLUETOOTH.code;
        // In-process links: the relaying guest's to the host, and the relayed guest's through it
        // (its packets wrapped for the relay, the host's answers to it unwrapped).
        java.util.concurrent.ExecutorService air = java.util.concurrent.Executors.newSingleThreadExecutor();
        Endpoint[] ends = new Endpoint[3];
        ends[0] = SyncTest.link(air, data -> host.getTransportEvents().onPacket(ends[1], data));
        ends[1] = SyncTest.link(air, data -> {
            if (PacketCodec.typeOf(data) == 5) {
                relayed.mediaRouter.onPacket(ends[2], java.util.Arrays.copyOfRange(data, 5, data.length));
            } else {
                relay.mediaRouter.onPacket(ends[0], data);
            }
        });
        ends[2] = SyncTest.link(air, data -> host.getTransportEvents().onPacket(ends[1], PacketCodec.relayed(ConnectionType.BLUETOOTH.code, 7, data)));
        relay.mediaRouter.onEndpoint(ends[0]);
        // Let in, the relaying guest is told what it may serve.
        await(() -> relay.session.packetQueue.allowedMask != 0);
        relayed.mediaRouter.onEndpoint(ends[2]);
        await(() -> relayed.session.state == ConnectionState.CONNECTED);
        // The host lists the relayed guest with its Bluetooth link through the relay.
        await(() -> peerOver(ConnectionType.BLUETOOTH) != null);
        SyncTest.tap(screen, "Devices");
        String relaying = "Relaying for " + peerOver(ConnectionType.BLUETOOTH).name;
        List<String> texts = LinkScreensTest.textsWith(screen, relaying);
        // Under the relay's row only (its LAN link follows its Remove); the relayed guest's row lists no one.
        assertEquals(List.of(relaying), texts.stream().filter(text -> text.startsWith("Relaying for ")).toList());
        assertTrue(texts.get(texts.indexOf(relaying) + 2).startsWith("LAN"));
    }
}
