/*
 * Runs one Wi-Fi Aware discovery session for a WifiAwareTransport: mode 0 publishes and mode 1
 * subscribes. The subscriber first matches a service whose info equals owner.serviceInfo, records
 * that peer as hostPeer and posts owner.connectTask. The publisher checks an incoming 17-byte
 * message with owner.verifier and, if it passes and a connection exists or can be made, replies
 * with the single byte 2. When the subscriber receives that reply from hostPeer, it calls
 * owner.connect for the peer. Before acting, each handling branch checks either that sessionId
 * still equals owner.attemptId or that owner.currentSession is still this callback's session, so
 * callbacks from an older attempt are closed or ignored; an exception in a branch is logged and
 * stops the owner.
 */
package unnamed;

import android.net.wifi.aware.DiscoverySession;
import android.net.wifi.aware.DiscoverySessionCallback;
import android.net.wifi.aware.PeerHandle;
import android.net.wifi.aware.PublishDiscoverySession;
import android.net.wifi.aware.SubscribeDiscoverySession;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class AwareSessionCallback extends DiscoverySessionCallback {
    /**
     * Null until the matching started callback adopts the session. Message, discovery and
     * termination handling compare it with owner.currentSession, so events for a session the owner
     * no longer holds are dropped.
     */
    public DiscoverySession session;
    /**
     * 0 selects the publish branches and 1 the subscribe branches; a callback for the other role
     * falls through to the base class.
     */
    public final byte mode;
    public final WifiAwareTransport owner;
    /**
     * Compared with owner.attemptId so that callbacks from a superseded session are
     * ignored or closed.
     */
    public final int sessionId;

    /**
     * The session is not known yet; sessionId is checked against owner.attemptId when the session
     * starts or its configuration fails.
     */
    public AwareSessionCallback(WifiAwareTransport owner, int sessionId, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void onMessageReceived(PeerHandle peerHandle, byte[] message) {
        switch (mode) {
            case 0 -> {
                WifiAwareTransport owner = this.owner;
                // A null handle or message ends the callback without touching the owner.
                if (peerHandle == null || message == null) {
                    break;
                }
                try {
                    byte[] response;
                    DiscoverySession discoverySession = owner.currentSession;
                    if (discoverySession != null) {
                        DiscoverySession discoverySession2 = this.session;
                        // Only the current publish session counts, and the message must be exactly
                        // 17 bytes with tag 1 first, for example [1, b1 … b16].
                        if (discoverySession == ((PublishDiscoverySession) discoverySession2) && message.length == 17 && message[0] == 1) {
                            // The slice from index 1 to 17 (the bytes after the tag) goes to the
                            // verifier. With no connection yet, owner.connect(null) is tried, and
                            // the reply is sent only if that returns true.
                            if (((Boolean) owner.verifier.invoke(ArrayUtil.sliceRange(1, 17, message))).booleanValue() && (owner.connection != null || owner.connect(null))) {
                                response = new byte[]{2};
                                try {
                                    // currentSession is read again right before sending, and the
                                    // reply is dropped if it is null by then.
                                    DiscoverySession discoverySession3 = owner.currentSession;
                                    if (discoverySession3 != null) {
                                        // The post-increment gives each outgoing message its own
                                        // id.
                                        discoverySession3.sendMessage(peerHandle, owner.nextMessageId++, response);
                                    }
                                } catch (Throwable ignored) {
                                    // A failed send goes to tu1.b and does not stop the owner.
                                    tu1.b(ignored);
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception exception) {
                    // Any other exception is logged under "Tessera" and stops the whole transport;
                    // if stop itself throws, that throwable goes to tu1.b.
                    Log.e("Tessera", "Aware callback failed", (Throwable) exception);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    }
                    catch (Throwable th) {
                        tu1.b(th);
                        return;
                    }
                }
            }
            default -> {
                WifiAwareTransport owner = this.owner;
                if (peerHandle == null || message == null) {
                    return;
                }
                try {
                    DiscoverySession discoverySession = owner.currentSession;
                    if (discoverySession != null) {
                        DiscoverySession discoverySession2 = this.session;
                        // The subscriber accepts only the one-byte reply 2, only from the recorded
                        // hostPeer and only on the current session.
                        if (discoverySession == ((SubscribeDiscoverySession) discoverySession2) && peerHandle.equals(owner.hostPeer) && message.length == 1 && message[0] == 2) {
                            owner.retries = 0;
                            // Checking peers first means a repeated reply from a peer that is
                            // already connected resets retries but does not connect again.
                            if (!owner.peers.containsKey(peerHandle)) {
                                owner.connect(peerHandle);
                                return;
                            }
                        }
                    }
                    return;
                } catch (Exception exception3) {
                    Log.e("Tessera", "Aware callback failed", (Throwable) exception3);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    }
                    catch (Throwable th3) {
                        tu1.b(th3);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onPublishStarted(PublishDiscoverySession session) {
        switch (mode) {
            case 0 -> {
                // The null check runs before the try, so a null session throws straight to the
                // caller and is not logged here.
                session.getClass();
                WifiAwareTransport owner = this.owner;
                int i = sessionId;
                try {
                    // A different id means a newer attempt has started, so this late session is
                    // closed instead of being adopted.
                    if (i != owner.attemptId) {
                        try {
                            session.close();
                        } catch (Throwable th) {
                            tu1.b(th);
                        }
                    } else {
                        this.session = session;
                        // Setting both references is what lets the later currentSession == session
                        // checks pass.
                        owner.currentSession = session;
                        owner.status = "Visible to nearby phones";
                    }
                } catch (Exception exception) {
                    Log.e("Tessera", "Aware callback failed", (Throwable)exception);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    } catch (Throwable th3) {
                        tu1.b(th3);
                    }
                    break;
                }
            }
            // Mode 1 callbacks never publish, so the base behaviour is kept.
            default -> super.onPublishStarted(session);
        }
    }

    @Override
    public void onServiceDiscovered(PeerHandle peerHandle, byte[] serviceSpecificInfo, List matchFilter) {
        switch (mode) {
            case 1 -> {
                WifiAwareTransport owner = this.owner;
                if (peerHandle == null) {
                    return;
                }
                try {
                    DiscoverySession discoverySession = owner.currentSession;
                    if (discoverySession != null) {
                        DiscoverySession discoverySession2 = this.session;
                        // Arrays.equals treats two nulls as equal, so a null serviceSpecificInfo
                        // matches only when owner.serviceInfo is also null.
                        if (discoverySession == ((SubscribeDiscoverySession) discoverySession2) && Arrays.equals(serviceSpecificInfo, owner.serviceInfo)) {
                            owner.hostPeer = peerHandle;
                            owner.retries = 0;
                            Handler handler = owner.handler;
                            // Removing before posting means repeated discoveries leave connectTask
                            // queued once, not several times.
                            handler.removeCallbacks(owner.connectTask);
                            handler.post(owner.connectTask);
                        }
                    }
                    return;
                } catch (Exception exception5) {
                    Log.e("Tessera", "Aware callback failed", (Throwable) exception5);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    } catch (Throwable th5) {
                        tu1.b(th5);
                        return;
                    }
                }
            }
            default -> super.onServiceDiscovered(peerHandle, serviceSpecificInfo, matchFilter);
        }
    }

    @Override
    public final void onSessionConfigFailed() {
        int i = this.sessionId;
        WifiAwareTransport owner = this.owner;
        try {
            // A configuration failure from a superseded attempt is ignored, so it cannot stop a
            // newer session.
            if (i == owner.attemptId) {
                owner.stop("Couldn't start Wi-Fi Aware");
            }
            return;
        } catch (Exception exception2) {
            Log.e("Tessera", "Aware callback failed", (Throwable) exception2);
            try {
                owner.stop("Wi-Fi Aware stopped");
                return;
            }
            catch (Throwable th2) {
                tu1.b(th2);
                return;
            }
        }
    }

    @Override
    public final void onSessionTerminated() {
        byte b = this.mode;
        WifiAwareTransport owner = this.owner;
        switch (b) {
            case 0:
                try {
                    PublishDiscoverySession discoverySession = (PublishDiscoverySession) this.session;
                    // A session that was never adopted (null), or one the owner has already
                    // replaced, ends quietly; only the current session stops the transport.
                    if (discoverySession == null || owner.currentSession != discoverySession) {
                        return;
                    }
                    owner.stop("Wi-Fi Aware stopped");
                    return;
                }
                catch (Exception exception) {
                    Log.e((String) "Tessera", (String) "Aware callback failed", (Throwable) exception);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    }
                    catch (Throwable th) {
                        tu1.b(th);
                        return;
                    }
                }
            default:
                try {
                    SubscribeDiscoverySession discoverySession = (SubscribeDiscoverySession) this.session;
                    if (discoverySession == null || owner.currentSession != discoverySession) {
                        return;
                    }
                    owner.stop("Wi-Fi Aware stopped");
                    return;
                }
                catch (Exception exception4) {
                    Log.e((String) "Tessera", (String) "Aware callback failed", (Throwable) exception4);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    }
                    catch (Throwable th4) {
                        tu1.b(th4);
                        return;
                    }
                }
        }

    }

    @Override
    public void onSubscribeStarted(SubscribeDiscoverySession session) {
        switch (mode) {
            case 1: {
                // As in onPublishStarted, the null check sits outside the try.
                session.getClass();
                WifiAwareTransport owner = this.owner;
                int id = sessionId;
                try {
                    // The late-session rule matches onPublishStarted: close it and keep the
                    // owner's state.
                    if (id != owner.attemptId) {
                        try {
                            session.close();
                            return;
                        }
                        catch (Throwable th) {
                            tu1.b(th);
                            return;
                        }
                    } else {
                        this.session = session;
                        owner.currentSession = session;
                        owner.status = "Looking for the host";
                    }
                }
                catch (Exception exception) {
                    Log.e("Tessera", "Aware callback failed", (Throwable) exception);
                    try {
                        owner.stop("Wi-Fi Aware stopped");
                        return;
                    }
                    catch (Throwable th2) {
                        tu1.b(th2);
                        return;
                    }
                }
                return;
            }
            default:
                super.onSubscribeStarted(session);
                return;
        }
    }
}
