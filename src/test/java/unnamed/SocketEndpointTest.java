/*
 * Checks that closing a socket endpoint still sends what was queued: fifty one-byte datagrams go
 * to a loopback peer, the endpoint is closed straight after, and the peer must then receive fifty
 * datagrams.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A transport's socket sends what was queued before it closed (a set's leave to its guests, say). */
@RunWith(RobolectricTestRunner.class)
public class SocketEndpointTest {

    @Test
    public void closingSendsWhatWasQueuedFirst() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (DatagramSocket peer = new DatagramSocket(0, loopback)) {
            // The 2 s timeout makes a datagram that never arrives fail the test instead of
            // blocking it.
            peer.setSoTimeout(2000);
            SocketEndpoint endpoint = new SocketEndpoint(new DatagramSocket(0, loopback), ConnectionType.LAN, null);
            InetSocketAddress to = new InetSocketAddress(loopback, peer.getLocalPort());
            for (int i = 0; i < 50; i++) {
                endpoint.send(to, new byte[]{(byte) i});
            }
            endpoint.close();
            DatagramPacket packet = new DatagramPacket(new byte[1], 1);
            for (int i = 0; i < 50; i++) {
                peer.receive(packet);
            }
            // The one-byte packet is reused, so after fifty receives it holds only the byte of the
            // last datagram received.
            assertEquals(49, packet.getData()[0]);
        }
    }
}
