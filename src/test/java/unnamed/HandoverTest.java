package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.brariria.app.LinkService;
import com.brariria.app.LinkServiceTest;
import com.brariria.app.MainActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import console.ConsoleServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Job 34: the host hands hosting over to its guest (startHandover), then follows the set as a guest. */
@RunWith(RobolectricTestRunner.class)
public class HandoverTest {

    private static ConsoleServer server;
    private SetHandoverController newHost;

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
    public void close() {
        MainActivityTest.closeApp();
        if (newHost != null) {
            newHost.shutdown();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** This phone's LinkService, running from now on (the starts before are past). */
    private static ServiceController<LinkService> runningService() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
        return Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
    }

    /** Waits until done, running each start of LinkService as the system does when it comes. */
    private static void awaitStarts(ServiceController<LinkService> service, BooleanSupplier done) throws InterruptedException {
        await(() -> {
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                service.withIntent(started).startCommand(0, 1);
            }
            return done.getAsBoolean();
        });
    }

    private static ConnectionState state(SessionHost session) {
        return ((ConnectionStatus) session.stateSlot.getValue()).state;
    }

    private static MeshState handover(SetHandoverController host) {
        return (MeshState) host.getHandoverState().getValue();
    }

    /**
     * Joins host's set as MainActivity does with its link and hands hosting to that guest. This process
     * plays both phones, so AppState is the guest's from here on; the old host takes the new host's
     * answer (24) only once reply is counted down, or never when it is null.
     */
    private SessionHost handOver(SetHandoverController host, CountDownLatch reply) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        GuestSessionTest.wifiUp(app);
        GuestSessionTest.await(() -> host.getGroup().hostHint != null);
        AppState.hosting.setValue(null);
        SessionHost guest = MainActivityTest.joinedSet(host.createInvite());
        GuestSessionTest.wifiUp(app);
        await(() -> host.getGroup().getPeers().stream().anyMatch(host::canHandOver));
        Function4<Integer, Integer, Integer, String, Unit> commands = host.getGroup().commandListener;
        host.getGroup().commandListener = (id, code, count, text) -> {
            if (code == 24) {
                if (reply == null) {
                    return Unit.INSTANCE;
                }
                try {
                    reply.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return commands.invoke(id, code, count, text);
        };
        host.startHandover(host.getGroup().getPeers().get(0).id);
        await(() -> AppState.handover() != null);
        newHost = AppState.handover();
        return guest;
    }

    @Test
    public void theGuestTakesHostingOverAndTheOldHostFollowsItAsAGuest() throws Exception {
        SetHandoverController host = MainActivityTest.hostedSet();
        int tempo = LevelMath.key(Deck.DECK_A, 5);
        host.getGroup().setLevel(tempo, 0.25f, false, null);
        host.audioEngine.getFileStore().apiClient.token = "t1";
        host.audioEngine.load(Deck.DECK_A, DeckControllerTest.putTrack(server, 8000));
        await(() -> host.audioEngine.trackInfos.containsKey(Deck.DECK_A));
        CountDownLatch oldHostsPhone = new CountDownLatch(1);
        SessionHost guest = handOver(host, oldHostsPhone);
        // The new host can't have the LAN's port beside the old one in this process: it answers at once
        // with no address, well within the old host's 20 s wait even on a busy machine.
        newHost.getGroup().hostHint = "";

        // The guest hosts the set under the handover's id and key, at the set's levels.
        assertNotSame(host, newHost);
        assertSame(guest, AppState.sink().hosting.getFirst());
        assertSame(null, AppState.sessionHost());
        PendingHandover handover = host.getPendingHandover();
        assertArrayEquals(handover.handoverId, newHost.getGroup().groupId);
        assertArrayEquals(handover.keys.publicKey, newHost.getGroup().keyPair.publicKey);
        assertEquals(0.25f, newHost.getGroup().getLevels().get(tempo), 0.0f);
        // ... and with the host's track in deck A.
        assertEquals("a", newHost.audioEngine.loadedTracks.get(Deck.DECK_A).getFirst());
        assertEquals("Ramp", newHost.audioEngine.trackInfos.get(Deck.DECK_A).title);

        // Now AppState is the old host's: it is told where the new host is (here without an address, as
        // both can't have the LAN's port in one process) and joins it as a guest, then lets its own set
        // go after the fade.
        AppState.hosting.setValue(host);
        // Its LinkService runs, describing the set it hosts.
        ServiceController<LinkService> service = runningService();
        NotificationManager notices = service.get().getSystemService(NotificationManager.class);
        assertTrue(LinkServiceTest.text(notices).startsWith("Hosting a set"));
        oldHostsPhone.countDown();
        awaitStarts(service, () -> AppState.sessionHost() != null);
        SessionHost follower = AppState.sessionHost();
        assertArrayEquals(handover.handoverId, follower.config.hostId);
        assertArrayEquals(handover.keys.publicKey, follower.config.hostKey);
        assertEquals(HandoverPhase.DONE, handover(host).getPhase());
        awaitStarts(service, () -> AppState.handover() == null);
        assertFalse(AppState.sink().tracked.contains(host));
        // Its notification tells how it follows the new host, no longer the set it let go.
        awaitStarts(service, () -> ScopeKt.describeStatus(state(follower)).equals(LinkServiceTest.text(notices)));
        service.destroy();
        // The old host's set has ended, so the new host's take-over is done.
        await(() -> state(guest) == ConnectionState.ENDED && AppState.sink().activeEntry == null);
        // ... and its engine is released (CameraSessionCoroutine stage 5, from shutdown).
        await(() -> host.audioEngine.released && host.audioEngine.loadedTracks.isEmpty());
    }

    @Test
    public void aTakeOverThatDoesNotSettleIn30sGivesTheSetBack() throws Exception {
        SetHandoverController host = MainActivityTest.hostedSet();
        SessionHost guest = handOver(host, null);
        ServiceController<LinkService> service = runningService();
        NotificationManager notices = service.get().getSystemService(NotificationManager.class);
        assertTrue(LinkServiceTest.text(notices).startsWith("Hosting a set"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // AudioSink.fail gives the set back, then sets its error.
        awaitStarts(service, () -> AppState.handover() == null && AppState.sessionHost() == guest && AppState.error.getValue() != null);
        assertEquals("Taking over took too long", AppState.error.getValue());
        // Its notification tells the guest's status again.
        awaitStarts(service, () -> ScopeKt.describeStatus(state(guest)).equals(LinkServiceTest.text(notices)));
        service.destroy();
        // The old host hears it and plays on.
        await(() -> handover(host).getPhase() == HandoverPhase.FAILED);
        assertEquals("Taking over took too long", handover(host).getMessage());
        assertFalse(host.audioEngine.suspended);
    }

    @Test
    public void aGuestPhoneThatHostsASetAlreadyTakesNoOtherOverAndTheHostPlaysOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComposeHostView screen = MainActivityTest.show();
        SetHandoverController host = AppState.handover();
        // The guest's phone hosts a set of its own (here the same AppState's), so it turns the set down.
        SessionHost guest = GuestSessionTest.joined(app, host);
        AppState.sink().attach(guest);
        AppState.activeHost.setValue(guest);
        await(() -> host.stateSlot.getValue().stream().anyMatch(host::canHandOver));
        // The guest's row on the host's Devices sheet hands hosting over, and tells how it went.
        SyncTest.tap(screen, "Devices");
        SyncTest.tap(screen, "Make host");
        await(() -> handover(host) != null && handover(host).getPhase() == HandoverPhase.FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(SyncTest.texts(screen.root, new ArrayList<>()).contains("Hosting didn't move"));
        assertFalse(host.audioEngine.suspended);
        assertSame(host, AppState.handover());
    }

    /** Another guest is told where the set went (message 23): it joins the new host, then lets the old one go. */
    @Test
    public void aGuestToldOfTheNewHostFollowsItsInvite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SetHandoverController host = MainActivityTest.hostedSet();
        SessionHost guest = GuestSessionTest.joined(app, host);
        AppState.sink().attach(guest);
        AppState.activeHost.setValue(guest);
        // Here the invite it is given leads to the same host, which is all this phone can reach.
        guest.remoteEndpoint.submit(Decoder.parse(host.createInvite().encode()));
        await(() -> AppState.sink().handover != null);
        GuestSessionTest.wifiUp(app);
        await(() -> AppState.sessionHost() != guest);
        assertEquals(ConnectionState.CONNECTED, state(AppState.sessionHost()));
        assertSame(null, AppState.sink().handover);
        await(() -> state(guest) == ConnectionState.ENDED);
    }
}
