package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * MidiControllers under the name DispatchTask3 uses (the open ports and the controllers scope),
 * with the target the controllers were last handed to and the job that connected them to it.
 */
public final class OutputRouter {
    public static final HashMap channels = MidiControllers.connectedDevices;
    public static final CoroutineScope scope = MidiControllers.scope;
    public static Object currentTarget;
    public static Job connectJob;

    public static void sendAll(MidiPortState port, List messages) {
        MidiControllers.sendMessages(port, messages);
    }
}
