/*
 * Opens or drops the UDP side of LAN discovery for an Android Network, as a no-argument task whose
 * mode picks the job. Mode 0 resets the shared NsdDiscovery only when the given network is the one
 * it is bound to. Any other mode opens a socket on that network when none is open, then either
 * advertises it as host or looks for a host; on failure it logs, closes an unowned socket and
 * resets with a message.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.net.InetAddresses;
import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public final class LanOpenTask implements Function0 {
    public Network network;
    public NsdDiscovery controller;
    public final byte mode;

    public /* synthetic */ LanOpenTask(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Network network = this.network;
                NsdDiscovery nsdDiscovery = this.controller;
                // A loss of some other network leaves the current session untouched.
                if (network.equals(nsdDiscovery.network)) {
                    nsdDiscovery.reset("Wi-Fi disconnected");
                }
                return Unit.INSTANCE;
            default:
                NsdDiscovery discovery = this.controller;
                Network boundNetwork = this.network;
                // A non-null network means a socket is already open, so a repeated call does
                // nothing.
                if (discovery.network == null) {
                    DatagramSocket datagramSocket = null;
                    try {
                        // Created unbound so address reuse is set before bind, which is when it
                        // takes effect.
                        datagramSocket = new DatagramSocket(null);
                        datagramSocket.setReuseAddress(true);
                        // An advertising host prefers the fixed port and falls back to any free one
                        try {
                            datagramSocket.bind(new InetSocketAddress(discovery.notifyOnReset ? 47800 : 0));
                        } catch (BindException e) {
                            datagramSocket.close();
                            datagramSocket = new DatagramSocket(null);
                            datagramSocket.setReuseAddress(true);
                            datagramSocket.bind(new InetSocketAddress(0));
                        }
                        // Ties the socket's traffic to this Network rather than the default one.
                        boundNetwork.bindSocket(datagramSocket);
                        discovery.network = boundNetwork;
                        SocketEndpoint socketEndpoint = new SocketEndpoint(datagramSocket, discovery.type, discovery.listener);
                        discovery.endpoint = socketEndpoint;
                        if (discovery.notifyOnReset) {
                            Object address = null;
                            LinkProperties linkProperties = discovery.connectivityManager.getLinkProperties(boundNetwork);
                            if (linkProperties != null) {
                                // With no link properties the callback receives null.
                                address = discovery.localAddress(linkProperties);
                            }
                            discovery.callback.invoke(address);
                            // Registers the port actually bound, which is 47800 or the fallback
                            // port.
                            discovery.register(datagramSocket.getLocalPort());
                            discovery.status = "Listening on port " + datagramSocket.getLocalPort();
                            return Unit.INSTANCE;
                        }
                        String str = discovery.targetAddress;
                        if (str != null) {
                            // The host is given as "address:port"
                            int colon = CharSearch.indexOf(str, ':');
                            String substring = str.substring(0, colon);
                            // Only a numeric address is used directly, so no name lookup happens;
                            // otherwise discovery alone finds the host.
                            if (InetAddresses.isNumericAddress(substring)) {
                                discovery.listener.onEndpoint(socketEndpoint.resolveEndpoint(new InetSocketAddress(InetAddresses.parseNumericAddress(substring), Integer.parseInt(str.substring(colon + 1)))));
                            }
                        }
                        // Discovery starts even after a direct address was handed to the listener.
                        discovery.startDiscovery(socketEndpoint);
                        discovery.status = "Looking for the host";
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        Log.w("Tessera", "LAN open failed", e);
                        // The socket is closed here only while no endpoint holds it; once
                        // discovery.endpoint owns it, it is left to the endpoint.
                        if (discovery.endpoint == null && datagramSocket != null) {
                            datagramSocket.close();
                        }
                        discovery.reset("Couldn't open a socket");
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
