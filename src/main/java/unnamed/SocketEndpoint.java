package unnamed;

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

    public SocketEndpoint(DatagramSocket socket, ConnectionType type, PacketListener callback) {
        this.socket = socket;
        this.type = type;
        this.callback = callback;
        this.name = type.name();
        UdpWorker receiver = new UdpWorker((byte) 0);
        receiver.state = this;
        UdpWorker sender = new UdpWorker((byte) 1);
        sender.state = this;
        for (Thread thread : new Thread[]{new Thread(receiver, "tessera-" + name + "-receive"), new Thread(sender, "tessera-" + name + "-send")}) {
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
        socket.close();
    }
}
