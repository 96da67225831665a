package unnamed;

import android.content.Context;
import android.net.wifi.aware.WifiAwareManager;

import kotlin.jvm.functions.Function1;

/**
 * The Wi-Fi Aware transport of a set: publishes (host) or subscribes (guest) under name; verifier
 * checks the proof a subscriber sends, serviceInfo is what the publisher shows. Until its session
 * callbacks (AwareController, AwareLink) join it, it reports only whether Wi-Fi Aware is there.
 */
public final class WifiAwareTransport extends PendingItem {
    public final Context context;
    public final PacketListener eventSink;
    public final byte[] hostId;
    public final String name;
    public final boolean publishing;
    public final Function1 verifier;
    public final byte[] serviceInfo;

    public WifiAwareTransport(Context context, PacketListener eventSink, byte[] hostId, String name, boolean publishing, Function1 verifier, byte[] serviceInfo) {
        super(ConnectionType.WIFI_AWARE);
        this.context = context;
        this.eventSink = eventSink;
        this.hostId = hostId;
        this.name = name;
        this.publishing = publishing;
        this.verifier = verifier;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public final void start() {
        WifiAwareManager manager = context.getSystemService(WifiAwareManager.class);
        if (manager == null || !manager.isAvailable()) {
            status = "Unavailable (Wi-Fi off or hotspot on)";
        }
    }

    @Override
    public final void stop() {
        status = "Stopped";
    }
}
