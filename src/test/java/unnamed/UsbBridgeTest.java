package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import com.brariria.app.MainActivity;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        static ParcelFileDescriptor phoneEnd;

        @Implementation
        protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
            return phoneEnd;
        }
    }

    // Robolectric's ParcelFileDescriptor pipes are files, so the socket's descriptor is taken as is.
    private static FileDescriptor fdOf(SocketChannel channel) throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field fd = channel.getClass().getDeclaredField("fd");
        return (FileDescriptor) unsafe.getObject(channel, unsafe.objectFieldOffset(fd));
    }

    private static Intent attached(UsbAccessory accessory) {
        return new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory);
    }

    @Test
    public void onlyTheAcmeMacIsOpenedAndItsNameIsAnswered() throws Exception {
        UnixDomainSocketAddress address = UnixDomainSocketAddress.of(Files.createTempDirectory("usb").resolve("cable"));
        try (ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)) {
            server.bind(address);
            SocketChannel mac = SocketChannel.open(address);
            SocketChannel phone = server.accept();
            Cable.phoneEnd = new ParcelFileDescriptor(fdOf(phone));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            UsbManager usb = activity.getSystemService(UsbManager.class);
            UsbAccessory other = new UsbAccessory("Other", "Acme Mac", null, "1", null, "1");
            UsbAccessory acme = new UsbAccessory("Acme", "Acme Mac", null, "1", null, "2");
            shadowOf(usb).grantPermission(other);
            shadowOf(usb).grantPermission(acme);

            activity.handleIntent(attached(other));
            assertFalse(UsbBridge.isConnected());
            activity.handleIntent(attached(acme));
            assertTrue(UsbBridge.isConnected());

            // Message 1 names the Mac; with no invite handler the phone answers with an empty message 3.
            mac.write(ByteBuffer.wrap(new byte[] {1, 0, 10, 'S', 't', 'u', 'd', 'i', 'o', ' ', 'M', 'a', 'c'}));
            ByteBuffer reply = ByteBuffer.allocate(3);
            while (reply.hasRemaining()) mac.read(reply);
            assertArrayEquals(new byte[] {3, 0, 0}, reply.array());
            assertEquals("Studio Mac", UsbBridge.deviceName);

            // Unplugged: the session ends and its state is cleared.
            mac.close();
            for (int i = 0; i < 100 && UsbBridge.isConnected(); i++) Thread.sleep(20);
            assertFalse(UsbBridge.isConnected());
            assertEquals(null, UsbBridge.deviceName);
            System.out.println("FDVALID " + fdOf(phone).valid() + " " + fdOf(phone));
            phone.close();
        }
    }
}
