package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import com.brariria.app.MainActivity;
import com.brariria.app.TesseraApp;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import sun.misc.Unsafe;

/** The USB cable to the Mac, opened from MainActivity's accessory intent; the test is the Mac. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = UsbBridgeTest.Cable.class)
public class UsbBridgeTest {

    /** Robolectric's UsbManager, opening the phone's end of a Unix socket as the accessory. */
    @Implements(UsbManager.class)
    public static class Cable extends ShadowUsbManager {
        static SocketChannel phone;

        // Robolectric's ParcelFileDescriptor pipes are files, so the socket's descriptor is used.
        @Implementation
        protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
            try {
                Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Unsafe unsafe = (Unsafe) theUnsafe.get(null);
                Field fd = phone.getClass().getDeclaredField("fd");
                return new ParcelFileDescriptor((FileDescriptor) unsafe.getObject(phone, unsafe.objectFieldOffset(fd)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void attach(MainActivity activity, String maker, boolean permitted) {
        UsbAccessory accessory = new UsbAccessory(maker, "Acme Mac", null, "1", null, maker + permitted);
        if (permitted) shadowOf(activity.getSystemService(UsbManager.class)).grantPermission(accessory);
        activity.handleIntent(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
    }

    private static void send(SocketChannel mac, int type, byte[] payload) throws Exception {
        ByteBuffer frame = ByteBuffer.allocate(3 + payload.length).put((byte) type).putShort((short) payload.length).put(payload);
        mac.write(frame.flip());
    }

    /** Plugs in accessories that are refused, then the Mac; runs the exchange, unplugs, checks the end. */
    private static void withMac(MainActivity activity, Exchange exchange) throws Exception {
        UnixDomainSocketAddress address = UnixDomainSocketAddress.of(Files.createTempDirectory("usb").resolve("cable"));
        try (ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)) {
            server.bind(address);
            SocketChannel mac = SocketChannel.open(address);
            Cable.phone = server.accept();
            // The Mac without the user's permission, and another maker's accessory, are not opened.
            attach(activity, "Acme", false);
            attach(activity, "Other", true);
            assertFalse(UsbBridge.isConnected());
            attach(activity, "Acme", true);
            assertTrue(UsbBridge.isConnected());
            exchange.run(mac);
            mac.close();
            for (int i = 0; i < 100 && UsbBridge.isConnected(); i++) Thread.sleep(20);
            assertFalse(UsbBridge.isConnected());
            Cable.phone.close();
        }
    }

    interface Exchange {
        void run(SocketChannel mac) throws Exception;
    }

    @Test
    public void onlyTheAcmeMacIsOpenedAndItsNameIsAnswered() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        withMac(activity, mac -> {
            // Message 1 names the Mac; with no invite handler the phone answers with an empty message 3.
            send(mac, 1, "Studio Mac".getBytes(StandardCharsets.UTF_8));
            ByteBuffer reply = ByteBuffer.allocate(3);
            while (reply.hasRemaining()) mac.read(reply);
            assertArrayEquals(new byte[] {3, 0, 0}, reply.array());
            assertEquals("Studio Mac", UsbBridge.deviceName);
        });
        assertEquals(null, UsbBridge.deviceName);
    }

    @Test
    @Config(application = TesseraApp.class)
    public void aSetLinkFromTheMacWaitsToBeJoined() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        Encoders invite = new Encoders(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, new byte[32], new byte[] {9}, null, null);
        withMac(activity, mac -> {
            // Message 5: flag byte 1, then the link.
            send(mac, 5, ("\u0001" + invite.encode()).getBytes(StandardCharsets.UTF_8));
            // The route is set after the payload.
            for (int i = 0; i < 100 && AppState.pendingRoute.getValue() == null; i++) Thread.sleep(20);
            assertArrayEquals(invite.hostId, ((Encoders) AppState.pendingPayload.getValue()).hostId);
            assertSame(AuthRoute.INSTANCE, AppState.pendingRoute.getValue());
        });
    }

    @Test
    @Config(application = TesseraApp.class)
    public void theMacNamedWhileHostingGetsTheSetsJoinLink() throws Exception {
        SetHandoverController controller = com.brariria.app.MainActivityTest.hostedSet();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        withMac(activity, mac -> {
            send(mac, 1, "Studio Mac".getBytes(StandardCharsets.UTF_8));
            // Message 2: flag byte 1, then a fresh invite's link to the set this phone hosts.
            ByteBuffer head = ByteBuffer.allocate(3);
            while (head.hasRemaining()) mac.read(head);
            assertEquals(2, head.get(0));
            ByteBuffer body = ByteBuffer.allocate(head.getShort(1));
            while (body.hasRemaining()) mac.read(body);
            assertEquals(1, body.get(0));
            Encoders invite = Decoder.parse(new String(body.array(), 1, body.limit() - 1, StandardCharsets.UTF_8));
            assertArrayEquals(controller.getGroup().groupId, invite.hostId);
        });
        com.brariria.app.MainActivityTest.closeApp();
    }

    @Test
    @Config(application = TesseraApp.class)
    public void aGuestTheMacRelaysJoinsTheSetUntilTheCableIsPulled() throws Exception {
        SetHandoverController controller = com.brariria.app.MainActivityTest.hostedSet();
        Application app = RuntimeEnvironment.getApplication();
        SessionHost guest = new SessionHost(app, Decoder.parse(controller.createInvite().encode()), Deck.DECK_B, AppState.library(),
                new AudioReceiver(app, null, true));
        // The guest stands for a phone of its own behind the Mac: its transports stop, and this
        // phone's USB link is the set's again.
        for (PendingItem transport : guest.listeners) {
            transport.stop();
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(guest.scope, null);
        controller.getTransports().get(3).start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        withMac(activity, mac -> {
            // Message 4 carries the guest's hello; the set lets it in and answers through the Mac.
            send(mac, 4, guest.session.cookie);
            HostPeersTest.await(() -> !controller.getGroup().getPeers().isEmpty());
            ByteBuffer head = ByteBuffer.allocate(3);
            while (head.hasRemaining()) mac.read(head);
            assertEquals(4, head.get(0));
        });
        // Pulling the cable stopped the set's USB link.
        HostPeersTest.await(() -> UsbBridge.packetListener == null);
        assertNull(UsbBridge.stateListener);
        com.brariria.app.MainActivityTest.closeApp();
    }
}
