/*
 * Runs one of two loops over a shared SocketEndpoint until the endpoint's closed flag is set. Mode
 * 0 receives datagrams and passes them to the endpoint callback; any other mode takes queued
 * address and payload pairs and sends them. Both loops log failures only while the endpoint is
 * still open, and they keep going after a failure.
 */
package unnamed;
import kotlin.Pair;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class UdpWorker implements Runnable {
    public SocketEndpoint state;
    public final byte mode;

    public UdpWorker(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        SocketEndpoint endpoint = this.state;
        switch (mode) {
            case 0:
                // One 2048-byte buffer is reused for every receive, so each payload is copied out
                // before the callback sees it.
                byte[] buffer = new byte[2048];
                while (!endpoint.closed) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        endpoint.socket.receive(packet);
                        // Datagrams longer than 1405 bytes are dropped silently, as are packets
                        // whose sender is not an InetSocketAddress.
                        if (packet.getLength() > 1405) continue;

                        SocketAddress socketAddress = packet.getSocketAddress();
                        InetSocketAddress address = null;
                        if (socketAddress instanceof InetSocketAddress) {
                            address = (InetSocketAddress) socketAddress;
                        }
                        if (address == null) continue;

                        InetEndpoint endpointResolved = endpoint.resolveEndpoint(address);
                        byte[] data = Arrays.copyOf(buffer, packet.getLength());
                        endpoint.callback.onPacket(endpointResolved, data);
                    } catch (Exception e) {
                        // An error that occurs once closed is set is not logged, and the loop then
                        // ends at its condition check.
                        if (!endpoint.closed) {
                            Log.w("Tessera", endpoint.name + " receive failed", e);
                        }
                    }
                }
                break;
            default:
                while (!endpoint.closed) {
                    try {
                        // The 250 ms poll timeout lets the loop re-check closed at least that
                        // often even when the queue stays empty; a null result just starts the
                        // next pass.
                        Pair packet = (Pair) endpoint.queue.poll(250L, TimeUnit.MILLISECONDS);

                        if (packet == null) continue;

                        // Each queued item is a Pair of a destination InetSocketAddress and
                        // payload bytes, sent whole as one datagram.
                        InetSocketAddress address = (InetSocketAddress) packet.getFirst();
                        byte[] data = (byte[]) packet.getSecond();
                        DatagramPacket dp = new DatagramPacket(data, data.length, address);
                        endpoint.socket.send(dp);
                    } catch (InterruptedException ignored) {
                        // Interruption stops the sender
                        break;
                    } catch (Exception e) {
                        if (!endpoint.closed) {
                            Log.w("Tessera", endpoint.name + " send failed", e);
                        }
                    }
                }
                break;
        }
    }
}
