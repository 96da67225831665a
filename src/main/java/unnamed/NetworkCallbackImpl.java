package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Opens LAN discovery on a Wi-Fi or Ethernet network that comes up, and ends it when it goes. */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final NsdDiscovery owner;

    public NetworkCallbackImpl(NsdDiscovery owner) {
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        LanOpenTask task = new LanOpenTask((byte) 1);
        task.network = network;
        task.controller = owner;
        owner.post(task);
    }

    @Override
    public void onLost(Network network) {
        LanOpenTask task = new LanOpenTask((byte) 0);
        task.network = network;
        task.controller = owner;
        owner.post(task);
    }
}
