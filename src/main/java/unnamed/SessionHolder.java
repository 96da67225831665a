package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * AppState under the name DispatchTask's set kinds use: the set this phone hosts, the session it
 * has joined, what the start came to, and the surfaces the guest screen shows.
 */
public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();

    public static final MutableStateFlow session = AppState.activeHost;
    public static final MutableStateFlow status = AppState.status;
    public static final MutableStateFlow error = AppState.error;

    // The decks the guest screen shows; a new guest session listens to the first of them.
    public static volatile ShownSurfaces surfaces;

    public static SetHandoverController currentHost() {
        return AppState.handover();
    }

    public static SessionHost currentSession() {
        return AppState.sessionHost();
    }
}
