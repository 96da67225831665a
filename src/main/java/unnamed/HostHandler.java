package unnamed;

import java.util.Set;

/**
 * SessionHost's callbacks by kind. Kind 0 hears which output roles this device's receiver has in
 * use and keeps them as the connection's channel mask, which the handshake sends to the host.
 */
public final class HostHandler implements EventCallback {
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
}
