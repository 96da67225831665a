/*
 * Finds and advertises peers on the local network through Android NSD for the LAN connection type.
 * start checks the local-network permission, holds a Wi-Fi lock and registers networkCallback;
 * startDiscovery holds a multicast lock and searches for the service type register advertises, and
 * reset tears all of that down and records a status. stop marks the instance closed, unregisters
 * the callback, queues a RunnableTask2 on the single-thread executor and then shuts it down.
 * Shared state such as endpoint and attempts is read by TaskDispatcher3 kind 5 before it passes a
 * resolved address on.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.invoke.VarHandle;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class NsdDiscovery extends PendingItem {
    /**
     * Number of endpoints delivered since the last reset; TaskDispatcher3 kind 5 stops delivering
     * once it reaches 2.
     */
    public int attempts;
    /**
     * Current socket; kind 5 tasks compare against it to drop results for a replaced endpoint, and
     * localAddress reads its local port.
     */
    public SocketEndpoint endpoint;
    public Network network;
    public WifiManager.WifiLock wifiLock;
    public WifiManager.MulticastLock multicastLock;
    public MdnsRegistrationListener registrationListener;
    public DiscoveryListenerImpl discoveryListener;
    /**
     * Volatile so post on any thread sees the flag set by stop.
     */
    public volatile boolean closed;
    public final Context context;
    public final PacketListener listener;
    public final String deviceName;
    public final boolean notifyOnReset;
    public final String targetAddress;
    public final Function1 callback;
    public final ConnectivityManager connectivityManager;
    public final NsdManager nsdManager;
    public final WifiManager wifiManager;
    public final ExecutorService executor;
    public final ExecutorService discoveryExecutor;
    public final NetworkCallbackImpl networkCallback;

    public NsdDiscovery(Context context, PacketListener packetListener, String str, boolean z, String str2, Function1 defaultCallback, int i) {
        super(ConnectionType.LAN);
        // Bits of i choose defaults: 32 replaces the passed callback with a new
        // AnimatorFrameCallback of kind 14, and 16 forces targetAddress to null; e.g. i = 48
        // applies both, i = 0 keeps both arguments.
        Function1 resolvedCallback = (i & 32) != 0 ? new AnimatorFrameCallback((byte) 14) : defaultCallback;
        // Each getClass call throws NullPointerException for a null context, listener or device
        // name before any field is set.
        context.getClass();
        packetListener.getClass();
        str.getClass();
        str2 = (i & 16) != 0 ? null : str2;
        this.context = context;
        this.listener = packetListener;
        this.deviceName = str;
        this.notifyOnReset = z;
        this.targetAddress = str2;
        this.callback = resolvedCallback;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        this.nsdManager = (NsdManager) context.getSystemService(NsdManager.class);
        this.wifiManager = (WifiManager) context.getSystemService(WifiManager.class);
        this.executor = Executors.newSingleThreadExecutor();
        this.discoveryExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 0));
        this.networkCallback = new NetworkCallbackImpl(this);
    }

    @Override
    public final void start() {
        Context context = this.context;
        context.getClass();
        // checkSelfPermission returns 0 when granted; on SDK 37 and above without that permission
        // start returns with a status message and acquires nothing.
        if (Build.VERSION.SDK_INT >= 37 && context.checkSelfPermission("android.permission.ACCESS_LOCAL_NETWORK") != 0) {
            this.status = "Needs the nearby devices permission";
            return;
        }
        this.status = "Waiting for Wi-Fi";
        WifiManager.WifiLock wifiLock = null;
        WifiManager wifiManager = this.wifiManager;
        // A missing WifiManager or a null lock leaves wifiLock null, which stop checks before
        // releasing.
        if (wifiManager != null) {
            WifiManager.WifiLock createWifiLock = wifiManager.createWifiLock(4, "tessera");
            if (createWifiLock != null) {
                createWifiLock.acquire();
                wifiLock = createWifiLock;
            } else {
                wifiLock = createWifiLock;
            }
        }
        this.wifiLock = wifiLock;
        // Networks matching this request are reported to networkCallback, which was built over
        // this instance in the constructor.
        this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).addTransportType(3).build(), this.networkCallback);
    }

    @Override
    public final void stop() {
        WifiManager.WifiLock wifiLock;
        // The closed flag makes a second stop a no-op and makes post drop any later actions.
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            // A failure to unregister is wrapped as a failure result and not rethrown, so the rest
            // of stop still runs.
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Executor executor = this.executor;
        // Submitted before shutdown, so this task runs after every action already posted; shutdown
        // then lets queued work finish but refuses new tasks.
        RunnableTask2 runnableTask2 = new RunnableTask2((byte) 22);
        runnableTask2.target = this;
        VarHandle.storeStoreFence();
        executor.execute(runnableTask2);
        this.executor.shutdown();
        WifiManager.WifiLock wifiLock2 = this.wifiLock;
        // Only a lock that is still held is released.
        if (wifiLock2 == null || !wifiLock2.isHeld() || (wifiLock = this.wifiLock) == null) {
            return;
        }
        wifiLock.release();
    }

    /** Returns "ipv4:port" for the first IPv4 address of the link, or null when it has none. */
    public final String localAddress(LinkProperties linkProperties) {
        Iterable linkAddresses = linkProperties.getLinkAddresses();
        linkAddresses.getClass();
        // Collects each link address's InetAddress, then takes the first Inet4Address in link
        // order, skipping IPv6 entries.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
        Iterator it = linkAddresses.iterator();
        while (it.hasNext()) {
            arrayList.add(((LinkAddress) it.next()).getAddress());
        }
        InetAddress found = null;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (((InetAddress) next) instanceof Inet4Address) {
                found = (InetAddress) next;
                break;
            }
        }
        InetAddress inetAddress = found;
        if (inetAddress != null) {
            String hostAddress = inetAddress.getHostAddress();
            SocketEndpoint socketEndpoint = this.endpoint;
            // The port falls back to 47800 when no endpoint is open, so an IPv4 host with no
            // endpoint yields that host followed by ":47800".
            return hostAddress + ":" + (socketEndpoint != null ? socketEndpoint.socket.getLocalPort() : 47800);
        }
        return null;
    }

    public final void reset(String str) {
        // Teardown runs in order: unregister the service, stop discovery, clear both listeners,
        // release the multicast lock, close the endpoint, forget the network, then notify and
        // record the status.
        Object unit = Unit.INSTANCE;
        NsdManager nsdManager = this.nsdManager;
        MdnsRegistrationListener mdnsRegistrationListener = this.registrationListener;
        if (mdnsRegistrationListener != null) {
            Object obj = unit;
            try {
                // A throw from NsdManager is captured as a failure result and passed to
                // ResultChecker.check, so its handling rests with that checker.
                nsdManager.unregisterService(mdnsRegistrationListener);
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            ResultChecker.check(obj);
        }
        DiscoveryListenerImpl discoveryListenerImpl = this.discoveryListener;
        if (discoveryListenerImpl != null) {
            Object obj2 = unit;
            try {
                nsdManager.stopServiceDiscovery(discoveryListenerImpl);
            } catch (Throwable th2) {
                obj2 = ResultKt.createFailure(th2);
            }
            ResultChecker.check(obj2);
        }
        this.registrationListener = null;
        this.discoveryListener = null;
        WifiManager.MulticastLock multicastLock = this.multicastLock;
        if (multicastLock != null) {
            multicastLock.release();
        }
        this.multicastLock = null;
        SocketEndpoint socketEndpoint = this.endpoint;
        if (socketEndpoint != null) {
            socketEndpoint.close();
        }
        this.endpoint = null;
        this.network = null;
        // Only when notifyOnReset is set is the callback invoked, with null.
        if (this.notifyOnReset) {
            this.callback.invoke(null);
        }
        // Zeroing attempts lets kind 5 tasks deliver up to two endpoints again after the next
        // discovery.
        this.attempts = 0;
        this.status = str;
    }

    public final void startDiscovery(SocketEndpoint socketEndpoint) {
        WifiManager.MulticastLock multicastLock;
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager != null) {
            WifiManager.MulticastLock createMulticastLock = wifiManager.createMulticastLock("tessera");
            if (createMulticastLock != null) {
                // Not reference counted, so the single release in reset frees it however many
                // times acquire ran.
                createMulticastLock.setReferenceCounted(false);
                createMulticastLock.acquire();
            }
            multicastLock = createMulticastLock;
        } else {
            multicastLock = null;
        }
        this.multicastLock = multicastLock;
        DiscoveryListenerImpl discoveryListenerImpl = new DiscoveryListenerImpl();
        discoveryListenerImpl.owner = this;
        discoveryListenerImpl.endpoint = socketEndpoint;
        // The fence publishes owner and endpoint before the listener is stored and handed to
        // NsdManager.
        VarHandle.storeStoreFence();
        this.discoveryListener = discoveryListenerImpl;
        // Searches on the stored network and delivers listener callbacks on discoveryExecutor,
        // apart from the executor that runs posted actions.
        this.nsdManager.discoverServices("_tessera._udp", 1, this.network, this.discoveryExecutor, discoveryListenerImpl);
    }

    public final void post(Function0 action) {
        // After stop, actions are dropped; a post that races with shutdown is caught as
        // RejectedExecutionException and dropped as well.
        if (this.closed) {
            return;
        }
        try {
            Executor executor = this.executor;
            // NotificationTask kind 20 carries this instance and the action onto the single-thread
            // executor, so posted actions run one at a time in posting order.
            NotificationTask task = new NotificationTask((byte) 20);
            task.first = this;
            task.second = action;
            VarHandle.storeStoreFence();
            executor.execute(task);
        } catch (RejectedExecutionException ignored) {
            // The executor is already shut down; the action is dropped.
        }
    }

    public final void register(int i) {
        NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
        // Advertises as "Tessera-" plus deviceName on the given port and stored network; the
        // listener is stored before registering so reset can unregister it.
        nsdServiceInfo.setServiceName("Tessera-" + this.deviceName);
        nsdServiceInfo.setServiceType("_tessera._udp");
        nsdServiceInfo.setPort(i);
        nsdServiceInfo.setNetwork(this.network);
        MdnsRegistrationListener mdnsRegistrationListener = new MdnsRegistrationListener();
        this.registrationListener = mdnsRegistrationListener;
        this.nsdManager.registerService(nsdServiceInfo, 1, mdnsRegistrationListener);
    }
}
