package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.aware.DiscoverySession;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.PublishDiscoverySession;
import android.net.wifi.aware.WifiAwareManager;
import android.net.wifi.aware.WifiAwareNetworkSpecifier;
import android.net.wifi.aware.WifiAwareSession;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * The Wi-Fi Aware transport of a set: publishes (host) or subscribes (guest); verifier checks the
 * proof a subscriber sends; serviceInfo (the set's name, the same on host and guest) is what the
 * publisher shows and what a subscriber looks for; proof is what a subscriber sends (none on the
 * host). Work runs on its own handler thread (WifiAwareTask kinds): attach, publish or subscribe
 * (WifiAwareAttachCallback, AwareSessionCallback), data paths (AwareChannel), retries.
 */
public final class WifiAwareTransport extends PendingItem {
    public final Context context;
    public final PacketListener eventSink;
    public final byte[] hostId;
    public final String name;
    public final boolean publishing;
    public final Function1 verifier;
    public final byte[] serviceInfo;
    public final byte[] proof;
    public final WifiAwareManager manager;
    public final ConnectivityManager connectivity;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final WifiAwareTask timeoutTask;
    public final WifiAwareTask retryTask;
    public final Runnable connectTask;
    public final BroadcastReceiver receiver;
    public boolean receiverRegistered;
    public volatile boolean stopped;
    public boolean attaching;
    /** Ties attach and session callbacks to the current attempt. */
    public int attemptId;
    public int retryCount;
    public int retries;
    public int nextMessageId;
    public long attachedAtMillis;
    public WifiAwareSession session;
    public DiscoverySession currentSession;
    public PeerHandle hostPeer;
    /** The publisher's data path open to any subscriber. */
    public AwareChannel connection;
    /** The subscriber's data paths by peer. */
    public final HashMap peers = new HashMap();

    public WifiAwareTransport(Context context, PacketListener eventSink, byte[] hostId, String name, boolean publishing, Function1 verifier, byte[] proof) {
        super(ConnectionType.WIFI_AWARE);
        this.context = context;
        this.eventSink = eventSink;
        this.hostId = hostId;
        this.name = name;
        this.publishing = publishing;
        this.verifier = verifier;
        this.serviceInfo = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        this.proof = proof;
        this.manager = context.getSystemService(WifiAwareManager.class);
        this.connectivity = context.getSystemService(ConnectivityManager.class);
        HandlerThread thread = new HandlerThread("tessera-aware");
        thread.start();
        this.handlerThread = thread;
        this.handler = new Handler(thread.getLooper());
        this.timeoutTask = task((byte) 2);
        this.retryTask = task((byte) 1);
        this.connectTask = this::sendProof;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                task((byte) 5).run();
            }
        };
    }

    public final WifiAwareTask task(byte opcode) {
        WifiAwareTask task = new WifiAwareTask(opcode);
        task.owner = this;
        return task;
    }

    @Override
    public final void start() {
        if (manager == null) {
            status = "Unavailable (Wi-Fi off or hotspot on)";
            return;
        }
        // Availability changes arrive on the handler thread, like the posted tasks.
        context.registerReceiver(receiver, new IntentFilter(WifiAwareManager.ACTION_WIFI_AWARE_STATE_CHANGED), null, handler);
        receiverRegistered = true;
        handler.post(task((byte) 0));
    }

    @Override
    public final void stop() {
        WifiAwareTask stopTask = task((byte) 4);
        try {
            handler.post(() -> {
                stopped = true;
                stop("Stopped");
                stopTask.run();
            });
        } catch (IllegalStateException ended) {
            // The thread ended on an uncaught exception (under Robolectric, whose Wi-Fi Aware
            // attaches with no session): nothing is left to stop.
        }
    }

    /** Attaches to Wi-Fi Aware unless stopped, attached or attaching; gives up after 15 s (timeoutTask). */
    public final void attach() {
        if (stopped || attaching || session != null || manager == null) {
            return;
        }
        attaching = true;
        int attempt = ++attemptId;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 15000L);
        manager.attach(new WifiAwareAttachCallback(this, attempt), handler);
    }

    /** Ends the attempt: data paths, discovery and attach session close, reason is shown, and unless stopped a retry follows. */
    public final void stop(String reason) {
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(connectTask);
        attaching = false;
        attemptId++;
        for (Object channel : peers.values()) {
            ((AwareChannel) channel).close();
        }
        peers.clear();
        if (connection != null) {
            connection.close();
        }
        connection = null;
        DiscoverySession discoverySession = currentSession;
        currentSession = null;
        if (discoverySession != null) {
            discoverySession.close();
        }
        WifiAwareSession awareSession = session;
        session = null;
        if (awareSession != null) {
            awareSession.close();
        }
        hostPeer = null;
        status = reason;
        if (!stopped && manager.isAvailable()) {
            scheduleRetry();
        }
    }

    /** Attaches again after 1, 2, 4 … up to 32 s. */
    public final void scheduleRetry() {
        long delay = 1000L << Math.min(retryCount, 5);
        retryCount++;
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, delay);
    }

    /**
     * Opens a data path over the discovery session: to peer (subscriber), or with peer null one the
     * publisher offers to any subscriber. False when there is no session or the request fails.
     */
    public final boolean connect(PeerHandle peer) {
        DiscoverySession discoverySession = currentSession;
        if (discoverySession == null) {
            return false;
        }
        try {
            AwareChannel channel = new AwareChannel(this, peer);
            WifiAwareNetworkSpecifier.Builder specifier = peer == null
                ? new WifiAwareNetworkSpecifier.Builder((PublishDiscoverySession) discoverySession)
                : new WifiAwareNetworkSpecifier.Builder(discoverySession, peer);
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                .setNetworkSpecifier(specifier.build()).build();
            connectivity.requestNetwork(request, channel);
            if (peer == null) {
                connection = channel;
            } else {
                peers.put(peer, channel);
            }
            return true;
        } catch (Exception e) {
            Log.w("Tessera", "Aware connect failed", e);
            return false;
        }
    }

    /** The subscriber's proof to the host peer: 1 and the 16-byte token; resent every 2 s, 5 times at most. */
    public final void sendProof() {
        DiscoverySession discoverySession = currentSession;
        if (discoverySession == null || hostPeer == null || peers.containsKey(hostPeer) || retries >= 5) {
            return;
        }
        retries++;
        byte[] message = new byte[17];
        message[0] = 1;
        System.arraycopy(proof, 0, message, 1, Math.min(16, proof.length));
        discoverySession.sendMessage(hostPeer, nextMessageId++, message);
        handler.postDelayed(connectTask, 2000L);
    }
}
