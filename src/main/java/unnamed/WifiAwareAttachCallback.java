/*
 * Receives Wi-Fi Aware attach results for a WifiAwareTransport, tagged with the attempt id that
 * was current when the callback was created. A result is ignored once the transport is stopped or
 * a newer attempt has replaced this one, and a late session is closed. A successful attach clears
 * the attaching flag, cancels the timeout task and records the session and attach time. It then
 * publishes or subscribes to the "tessera" service, with session callbacks on the owner's handler.
 * Termination stops the owner only when the ended session is still the owner's current one.
 */
package unnamed;

import android.net.wifi.aware.AttachCallback;
import android.net.wifi.aware.PublishConfig;
import android.net.wifi.aware.SubscribeConfig;
import android.net.wifi.aware.WifiAwareSession;
import android.os.Handler;
import android.os.SystemClock;

public final class WifiAwareAttachCallback extends AttachCallback {
    public WifiAwareSession session;
    public final WifiAwareTransport owner;
    public final int attemptId;

    public WifiAwareAttachCallback(WifiAwareTransport owner, int attemptId) {
        super();
        this.owner = owner;
        this.attemptId = attemptId;
    }

    @Override
    public void onAttachFailed() {
        WifiAwareTransport o = this.owner;
        // A failure from a stale attempt must not stop a newer attach that may still succeed.
        if (o.stopped || this.attemptId != o.attemptId) {
            return;
        }
        o.attaching = false;
        o.stop("Couldn't start Wi-Fi Aware");
    }

    @Override
    public void onAttached(WifiAwareSession session2) {
        final WifiAwareTransport owner = this.owner;
        final Handler handler = owner.handler;
        // A released controller or a newer attempt has no use for this session.
        if (owner.stopped || this.attemptId != owner.attemptId) {
            try {
                session2.close();
            }
            catch (final Throwable t) {
                // Exceptions thrown while closing are handed to tu1.b rather than rethrown.
                tu1.b(t);
            }
            return;
        }
        owner.attaching = false;
        // Cancelling the timeout keeps it from stopping the transport after a successful attach.
        handler.removeCallbacks(owner.timeoutTask);
        this.session = session2;
        owner.session = session2;
        owner.attachedAtMillis = SystemClock.elapsedRealtime();
        // Publishing advertises the owner's serviceInfo. Subscribing only looks for the same
        // service name. The session callback's byte argument tells the two roles apart.
        if (owner.publishing) {
            session2.publish(new PublishConfig.Builder().setServiceName("tessera").setServiceSpecificInfo(owner.serviceInfo).setPublishType(0).build(), new AwareSessionCallback(owner, this.attemptId, (byte)0), handler);
        }
        else {
            session2.subscribe(new SubscribeConfig.Builder().setServiceName("tessera").setSubscribeType(0).build(), new AwareSessionCallback(owner, this.attemptId, (byte)1), handler);
        }
    }

    @Override
    public void onAwareSessionTerminated() {
        final WifiAwareTransport owner = this.owner;
        if (owner.stopped) {
            return;
        }
        final WifiAwareSession session = this.session;
        // This.session is null if this callback never attached. The identity check ignores
        // termination of a session the owner has already replaced.
        if (session == null || owner.session != session) {
            return;
        }
        owner.stop("Wi-Fi Aware stopped");
    }
}
