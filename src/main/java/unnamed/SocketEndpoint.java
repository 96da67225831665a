package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import kotlin.Pair;

/**
 * A bound UDP socket of one transport: a receive thread hands each datagram to callback with the
 * InetEndpoint it came from, and a send thread writes queued (address, bytes) pairs.
 */
public final class SocketEndpoint {
    public final DatagramSocket socket;
    public final ConnectionType type;
    public final PacketListener callback;
    public final String name;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public volatile boolean closed;
    private final Thread sender;

    public SocketEndpoint(DatagramSocket socket, ConnectionType type, PacketListener callback) {
        this.socket = socket;
        this.type = type;
        this.callback = callback;
        this.name = type.name();
        UdpWorker receiver = new UdpWorker((byte) 0);
        receiver.state = this;
        UdpWorker sending = new UdpWorker((byte) 1);
        sending.state = this;
        this.sender = new Thread(sending, "tessera-" + name + "-send");
        for (Thread thread : new Thread[]{new Thread(receiver, "tessera-" + name + "-receive"), sender}) {
            thread.setDaemon(true);
            thread.start();
        }
    }

    public InetEndpoint resolveEndpoint(InetSocketAddress address) {
        return new InetEndpoint(this, address);
    }

    public boolean send(InetSocketAddress address, byte[] data) {
        return !closed && queue.offer(new Pair(address, data));
    }

    public void close() {
        closed = true;
        // What was queued before close (a set's leave, say) still goes out: the send thread ends its
        // current send and stops within its 250 ms poll, then the rest is sent here.
        try {
            sender.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (Pair packet; (packet = (Pair) queue.poll()) != null; ) {
            byte[] data = (byte[]) packet.getSecond();
            try {
                socket.send(new DatagramPacket(data, data.length, (InetSocketAddress) packet.getFirst()));
            } catch (IOException ignored) {
                // Lost, as a datagram may be.
            }
        }
        socket.close();
    }
}
