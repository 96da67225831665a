package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * SessionHost's callbacks by kind. Kind 0 hears which output roles this device's receiver has in
 * use and keeps them as the connection's channel mask, which the handshake sends to the host.
 * Kinds 1 and 2 answer a handover offer (HostingTask 17): 1 keeps the tracks loaded for it and
 * acknowledges its revision (message 21), 2 tells the host why they couldn't be loaded (25).
 */
public final class HostHandler implements EventCallback, Function1 {
    public final byte kind;
    public SessionHost host;

    public HostHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onEndpoints(Set roles) {
        int mask = 0;
        for (Object role : roles) {
            mask |= 1 << ((AudioChannel2) role).ordinal();
        }
        StreamConnection session = host.session;
        synchronized (session.lock) {
            session.activeChannelMask = mask;
        }
    }

    @Override
    public final Object invoke(Object value) {
        if (kind != 1) {
            host.session.sendError(25, 0, (String) value);
            return Unit.INSTANCE;
        }
        HandoverOffer offer = (HandoverOffer) ((Pair) value).getFirst();
        TrackCache cache = (TrackCache) ((Pair) value).getSecond();
        TrackCache previous;
        synchronized (host.lock) {
            // Only the latest offer's tracks are kept; an older one's are let go.
            if (host.pendingConfig != offer) {
                previous = cache;
            } else {
                previous = host.trackCache;
                host.trackCache = cache;
            }
        }
        if (previous != null) {
            ArrayList<AudioHandle> handles;
            synchronized (previous.lock) {
                handles = new ArrayList<>(previous.handles.values());
                previous.handles.clear();
            }
            for (AudioHandle handle : handles) {
                handle.release();
            }
        }
        if (previous != cache) {
            host.session.sendError(21, 0, String.valueOf(offer.revision));
        }
        return Unit.INSTANCE;
    }
}
