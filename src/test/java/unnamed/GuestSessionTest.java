package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 33: a guest session built as DispatchTask builds it; its state shows in stateSlot. */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {

    private static ConnectionState awaitState(SessionHost host, ConnectionState wanted) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        ConnectionState state = ((ConnectionStatus) host.stateSlot.getValue()).state;
        while (state != wanted && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            state = ((ConnectionStatus) host.stateSlot.getValue()).state;
        }
        return state;
    }

    @Test
    public void lostLinkShowsInStatusAndStopsTransports() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, "_tessera._udp");
        SessionHost host = new SessionHost(context, invite, Deck.MIXER, AppState.library(), new AudioReceiver(context, null, true));
        assertEquals("Looking for the host", ScopeKt.describeStatus(awaitState(host, ConnectionState.CONNECTING)));
        assertSame(host.mediaRouter, UsbBridge.packetListener);

        synchronized (host.session.lock) {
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
