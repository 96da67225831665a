/*
 * Handles NsdManager discovery callbacks. Only a found service whose name is exactly "Tessera-"
 * plus owner.deviceName is resolved. A resolved service becomes a TaskDispatcher3 of kind 5,
 * carrying the discovery, the endpoint, the host address and the service info, posted to the
 * discovery. Failures to start discovery or to resolve are only logged, and the other callbacks do
 * nothing.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/**
 * Looks for the host's service, "Tessera-" and the name discovery was given, resolves it and
 * hands its address to the endpoint it was started with.
 */
public final class DiscoveryListenerImpl implements NsdManager.DiscoveryListener {
    public NsdDiscovery owner;
    public SocketEndpoint endpoint;

    @Override
    public void onServiceFound(NsdServiceInfo service) {
        // owner and endpoint are copied into locals here, so the resolve callback uses the values
        // these fields held when the service was found.
        NsdDiscovery discovery = owner;
        // The name must match exactly; every other service on the network is ignored.
        if (!("Tessera-" + discovery.deviceName).equals(service.getServiceName())) {
            return;
        }
        SocketEndpoint socketEndpoint = endpoint;
        // Each matching service gets its own resolve request and listener.
        discovery.nsdManager.resolveService(service, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo info, int error) {
                Log.w("Tessera", "mDNS resolve failed " + error);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo info) {
                // The result is posted to the discovery rather than handled inside the resolve
                // callback.
                TaskDispatcher3 task = new TaskDispatcher3((byte) 5);
                task.first = discovery;
                task.second = socketEndpoint;
                task.third = info.getHost();
                task.fourth = info;
                discovery.post(task);
            }
        });
    }

    @Override
    public void onServiceLost(NsdServiceInfo service) {
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int error) {
        Log.w("Tessera", "mDNS discovery failed " + error);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int error) {
    }
}
