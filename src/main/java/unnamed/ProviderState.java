package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The camera provider's process-wide state (AppContainer holds the one instance): the lock that
 * guards it, its operating mode, the camera infos by camera id (entries), the bound lifecycle
 * cameras' keys (members), and the pending initialisation and provider results.
 */
public final class ProviderState {
    public Object lock;
    public StateMode mode;
    public HashMap entries;
    public HashSet members;
    public Object initFuture;
    public Object providerFuture;
}
