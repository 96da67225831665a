package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.WifiAwareNetworkInfo;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * One Wi-Fi Aware data path of a WifiAwareTransport: the requested network, and the UDP socket
 * bound to it once it comes up (ReceiverTask kind 1). The publisher's socket takes port 47801 (LAN
 * has 47800), which the subscriber sends to at the peer address the network reports.
 */
public final class AwareChannel extends ConnectivityManager.NetworkCallback {
    public final WifiAwareTransport owner;
    public final PeerHandle peer;
    public final DatagramSocket socket;
    public volatile Network network;
    public volatile SocketEndpoint endpoint;
    public volatile boolean closed;
    public boolean peerKnown;

    public AwareChannel(WifiAwareTransport owner, PeerHandle peer) throws SocketException {
        this.owner = owner;
        this.peer = peer;
        DatagramSocket datagramSocket = new DatagramSocket(null);
        datagramSocket.setReuseAddress(true);
        datagramSocket.bind(new InetSocketAddress(owner.publishing ? 47801 : 0));
        this.socket = datagramSocket;
    }

    @Override
    public void onAvailable(Network network) {
        ReceiverTask task = new ReceiverTask((byte) 1);
        task.first = this;
        task.second = network;
        task.third = owner;
        owner.handler.post(task);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        SocketEndpoint socketEndpoint = this.endpoint;
        // The subscriber learns the publisher's address from the link; it is handed on once.
        if (owner.publishing || peerKnown || socketEndpoint == null || !(capabilities.getTransportInfo() instanceof WifiAwareNetworkInfo info) || info.getPeerIpv6Addr() == null) {
            return;
        }
        peerKnown = true;
        owner.eventSink.onEndpoint(socketEndpoint.resolveEndpoint(new InetSocketAddress(info.getPeerIpv6Addr(), 47801)));
    }

    @Override
    public void onLost(Network network) {
        owner.handler.post(this::close);
    }

    public void close() {
        closed = true;
        try {
            owner.connectivity.unregisterNetworkCallback(this);
        } catch (RuntimeException ignored) {
            // Never registered, or already released.
        }
        SocketEndpoint socketEndpoint = this.endpoint;
        if (socketEndpoint != null) {
            socketEndpoint.close();
        } else {
            socket.close();
        }
    }
}
