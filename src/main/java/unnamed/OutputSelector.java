package unnamed;

/**
 * AppState under the name DispatchTask3 uses: what the MIDI controllers drive, the set this phone
 * hosts (the device) or else the session it has joined (the host).
 */
public final class OutputSelector {
    public static final OutputSelector INSTANCE = new OutputSelector();

    public static SetHandoverController currentDevice() {
        return AppState.handover();
    }

    public static SessionHost currentHost() {
        return AppState.sessionHost();
    }
}
