package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What the MIDI controllers are connected to: the set this phone hosts (deviceInfo) or the session
 * it has joined (hostInfo). DispatchTask3 clears both when it hands the controllers on; its
 * ConnectTask sets the one of the new target.
 */
public final class ConnectionFlows {
    public static final MutableStateFlow deviceInfo = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow hostInfo = StateFlowKt.MutableStateFlow(null);
}
