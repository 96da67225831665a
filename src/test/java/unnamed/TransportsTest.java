/*
 * Drives the transports a hosted set starts, and a guest's listeners, through Robolectric's
 * shadows of connectivity, NSD, Bluetooth and Wi-Fi Aware. Host tests take the set that
 * MainActivityTest.hostedSet starts and close the app in finally; guest tests build a SessionHost
 * directly. As the casts show, the transports list holds Wi-Fi Aware in slot 0, LAN discovery in
 * slot 1 and Bluetooth in slot 2, and the guest's listeners use the same slots. Transport work
 * runs off the test thread, so the tests post callbacks to the transports' handlers and wait with
 * await, which also advances the main looper. The Aware shadow records what the Wi-Fi Aware
 * manager is asked to publish, subscribe to and send.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.aware.DiscoverySessionCallback;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.PublishConfig;
import android.net.wifi.aware.PublishDiscoverySession;
import android.net.wifi.aware.SubscribeConfig;
import android.net.wifi.aware.WifiAwareManager;
import android.os.Binder;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.brariria.app.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiAwareManager;

/** Job 35: the transports a hosted set starts, on Wi-Fi, Bluetooth and Wi-Fi Aware. */
@RunWith(RobolectricTestRunner.class)
public class TransportsTest {
    /**
     * The Robolectric application, whose system services the shadows below stand in for.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // The set MainActivity's launch hosts; AppState.endSet() ends it.
    private SetHandoverController host() {
        return MainActivityTest.hostedSet();
    }

    /** Waits for the transports' own threads, letting the clock run as it would. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time and advances the main looper's clock by 100 ms, so
        // delays posted to the main thread elapse ten times faster than the wait. After 500
        // rounds, the final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void lanOnWifiListensOn47800AndRegistersTheService() throws Exception {
        SetHandoverController host = host();
        try {
            // Slot 1 is the LAN transport; it is cast to NsdDiscovery below to reach its
            // registration listener.
            PendingItem lan = host.getTransports().get(1);
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            Network wifi = ShadowNetwork.newInstance(7);
            LinkProperties link = new LinkProperties();
            // The /24 address gives the transport an IPv4 address to use; it reappears in hostHint
            // below.
            link.addLinkAddress(new LinkAddress("192.168.1.20/24"));
            shadowOf(connectivity).setLinkProperties(wifi, link);
            ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
            // The test takes the first network callback registered with the connectivity shadow
            // and reports Wi-Fi as available through it.
            callback.onAvailable(wifi);
            await(() -> lan.status.startsWith("Listening"));
            assertEquals("Listening on port 47800", lan.status);
            // The shadow keys registered services by listener, so the transport's own
            // registrationListener finds the service it registered.
            NsdServiceInfo service = shadowOf(app.getSystemService(NsdManager.class))
                .getRegisteredServiceInfo(((NsdDiscovery) lan).registrationListener);
            assertEquals("_tessera._udp", service.getServiceType());
            assertEquals(47800, service.getPort());
            // The host's address goes into the join links it hands out.
            assertEquals("192.168.1.20:47800", host.getGroup().hostHint);
            // Losing the same network should move the status to "Wi-Fi disconnected".
            callback.onLost(wifi);
            await(() -> lan.status.equals("Wi-Fi disconnected"));
        } finally {
            MainActivityTest.closeApp();
        }
    }

    @Test
    public void bluetoothOnAndAllowedAdvertisesTheSetService() throws Exception {
        // The permissions and the enabled adapter are set before host(), so the Bluetooth
        // transport finds them when the set starts.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
        BluetoothManager manager = app.getSystemService(BluetoothManager.class);
        shadowOf(manager.getAdapter()).setEnabled(true);
        SetHandoverController host = host();
        try {
            GattManager bluetooth = (GattManager) host.getTransports().get(2);
            // Waits until the GATT server exists and holds at least one service, because the
            // transport builds it asynchronously.
            await(() -> bluetooth.gattServer != null && !bluetooth.gattServer.getServices().isEmpty());
            BluetoothGattServer server = bluetooth.gattServer;
            // The stack reports the service added; advertising follows.
            shadowOf(server).getGattServerCallback().onServiceAdded(0, server.getServices().get(0));
            await(() -> "Visible to nearby phones".equals(bluetooth.status));
            // Exactly one advertising set is expected to be requested once the service is added.
            assertEquals(1, shadowOf(manager.getAdapter().getBluetoothLeAdvertiser()).getAdvertisingSetRequestCount());
        } finally {
            MainActivityTest.closeApp();
        }
    }

    @Test
    public void guestBluetoothScansForTheHostAndConnects() throws Exception {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // An invite built from zeroed byte arrays and a freshly generated public key.
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, null);
        SessionHost guest = new SessionHost(app, invite, Deck.MIXER, AppState.library(), new AudioReceiver(app, null, true));
        GattManager bluetooth = (GattManager) guest.listeners.get(2);
        // Waits for scanning to start before a result is fed to the scan callback.
        await(() -> "Looking for the host".equals(bluetooth.status));
        // A scan result for a fixed remote device with RSSI -50 stands for finding the host.
        bluetooth.scanCallback.onScanResult(1, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -50, 0L));
        // The status is set just before the connection is started.
        await(() -> "Connecting".equals(bluetooth.status) && bluetooth.gatt != null);
        // No app was opened in this test, so the listener is stopped directly.
        bluetooth.stop();
    }

    /** A write the Bluetooth stack refuses (busy) keeps its packet queued for the next try. */
    @Test
    public void guestBluetoothKeepsAPacketTheStackCouldNotWrite() {
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(adapter.getRemoteDevice("00:11:22:33:44:55"));
        // The shadow answers every characteristic write with the busy code.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        // The session is built with a null first argument and a write-without-response
        // characteristic under the transport's write UUID.
        GattSession session = new GattSession(null, gatt, new BluetoothGattCharacteristic(GattManager.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        session.outgoing.addLast(new byte[]{1});
        // writeNext hands the queued packet to the stack; because the write is refused, the packet
        // is not removed, and the queue still holds one.
        session.writeNext();
        assertEquals(1, session.outgoing.size());
    }

    @Test
    public void wifiAwarePublishesWhenAvailableAndLinksAnInvitedPhone() throws Exception {
        WifiAwareManager aware = app.getSystemService(WifiAwareManager.class);
        ShadowWifiAwareManager shadow = shadowOf(aware);
        // Starting with Wi-Fi Aware unavailable lets the test see the Unavailable status before
        // the state change.
        shadow.setAvailable(false);
        SetHandoverController host = host();
        try {
            WifiAwareTransport transport = (WifiAwareTransport) host.getTransports().get(0);
            await(() -> "Unavailable (Wi-Fi off or hotspot on)".equals(transport.status));
            // The session and publish session are staged before availability flips, so the attach
            // and publish that follow the broadcast receive them.
            shadow.setWifiAwareSession(ShadowWifiAwareManager.newWifiAwareSession(aware, new Binder(), 1));
            shadow.setDiscoverySessionToPublish(ShadowWifiAwareManager.newPublishDiscoverySession(aware, 1, 1));
            shadow.setAvailable(true);
            // After this state-change broadcast, the test expects the transport to attach and
            // publish.
            app.sendBroadcast(new Intent(WifiAwareManager.ACTION_WIFI_AWARE_STATE_CHANGED));
            await(() -> "Visible to nearby phones".equals(transport.status));
            // A phone proves it holds an invite; the host opens a data path and is ready once it is up.
            byte[] proof = Tokens.derive(host.getGroup().groupId, host.createInvite().pairingSecret);
            // Built with the transport's current attemptId and posted to its handler, so the
            // callbacks run on the transport's own thread.
            AwareSessionCallback callback = new AwareSessionCallback(transport, transport.attemptId, (byte) 0);
            transport.handler.post(() -> {
                callback.onPublishStarted((PublishDiscoverySession) transport.currentSession);
                byte[] message = new byte[17];
                // The message as the test builds it: byte 0 set to 1, then the first 16 bytes of
                // the proof, 17 bytes in all.
                message[0] = 1;
                System.arraycopy(proof, 0, message, 1, 16);
                callback.onMessageReceived(new PeerHandle(5), message);
            });
            // connection is set once the host requests the data path; onAvailable below then
            // reports the path as up.
            await(() -> transport.connection != null);
            transport.connection.onAvailable(ShadowNetwork.newInstance(9));
            await(() -> "Ready for phones".equals(transport.status));
        } finally {
            MainActivityTest.closeApp();
        }
    }

    /** Wi-Fi Aware as Robolectric has it, keeping what is published, who subscribes and the messages sent. */
    @Implements(WifiAwareManager.class)
    public static class Aware extends ShadowWifiAwareManager {
        /**
         * Static so the test can reach them from outside the shadow instance; published keeps the
         * config so that its service-specific info can be handed to the guest.
         */
        static PublishConfig published;
        static DiscoverySessionCallback publisher, subscriber;
        /**
         * Written from transport threads and read from the test thread, so a copy-on-write list
         * lets both sides work without locking.
         */
        static final List<byte[]> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected void publish(int clientId, Looper looper, PublishConfig config, DiscoverySessionCallback callback) {
            published = config;
            publisher = callback;
            super.publish(clientId, looper, config, callback);
        }

        @Implementation
        protected void subscribe(int clientId, Looper looper, SubscribeConfig config, DiscoverySessionCallback callback) {
            subscriber = callback;
            super.subscribe(clientId, looper, config, callback);
        }

        @Implementation
        protected void sendMessage(int clientId, int sessionId, PeerHandle peer, byte[] message, int messageId, int retryCount) {
            // super is not called, so messages are only recorded and never delivered.
            sent.add(message);
        }
    }

    /** A guest finds the service its host publishes, proves its invite and both open the data path. */
    @Test
    @Config(shadows = Aware.class)
    public void wifiAwareGuestMatchesTheHostsServiceAndLinks() throws Exception {
        WifiAwareManager aware = app.getSystemService(WifiAwareManager.class);
        ShadowWifiAwareManager shadow = shadowOf(aware);
        shadow.setWifiAwareSession(ShadowWifiAwareManager.newWifiAwareSession(aware, new Binder(), 1));
        shadow.setDiscoverySessionToPublish(ShadowWifiAwareManager.newPublishDiscoverySession(aware, 1, 1));
        // With both a publish session (id 1) and a subscribe session (id 2) staged, one shadow
        // serves both the host and the guest.
        shadow.setDiscoverySessionToSubscribe(ShadowWifiAwareManager.newSubscribeDiscoverySession(aware, 1, 2));
        shadow.setAvailable(true);
        SetHandoverController host = host();
        WifiAwareTransport publishing = (WifiAwareTransport) host.getTransports().get(0);
        await(() -> "Visible to nearby phones".equals(publishing.status));
        // The guest is another phone: it attaches too.
        shadow.setSessionDetached(true);
        // The invite goes through encode and Decoder.parse, as it would when passed between
        // phones.
        SessionHost guest = new SessionHost(app, Decoder.parse(host.createInvite().encode()), Deck.MIXER, AppState.library(), new AudioReceiver(app, null, true));
        WifiAwareTransport looking = (WifiAwareTransport) guest.listeners.get(0);
        try {
            await(() -> "Looking for the host".equals(looking.status));
            PeerHandle hostPeer = new PeerHandle(5);
            // Hands the guest the host's own service-specific info as though it were discovered
            // from peer 5, with no match filter.
            looking.handler.post(() -> Aware.subscriber.onServiceDiscovered(hostPeer, Aware.published.mServiceSpecificInfo, List.of()));
            // Waits until the guest records peer 5 as its host and has sent its first message.
            await(() -> hostPeer.equals(looking.hostPeer) && !Aware.sent.isEmpty());
            // That first message is delivered to the host's publisher as if it came from peer 6.
            publishing.handler.post(() -> Aware.publisher.onMessageReceived(new PeerHandle(6), Aware.sent.get(0)));
            // The host should then open a connection and answer with the single byte 2.
            await(() -> publishing.connection != null && Aware.sent.stream().anyMatch(m -> m.length == 1 && m[0] == 2));
            // Delivering that byte back to the guest completes the exchange; the guest then lists
            // the host among its peers.
            looking.handler.post(() -> Aware.subscriber.onMessageReceived(hostPeer, new byte[] {2}));
            await(() -> looking.peers.containsKey(hostPeer));
        } finally {
            // Stops the guest's listener before closing the app, even when an await fails.
            looking.stop();
            MainActivityTest.closeApp();
        }
    }
}
