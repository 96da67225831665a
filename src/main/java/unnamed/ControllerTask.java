package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Kind 0, posted on the controllers handler after the first open: every 20 ms, sends each
 * connected controller its starting state once a ControllerState is set, then the outputs whose
 * state changed since.
 */
public final class ControllerTask implements Runnable {
    public final byte kind;

    public ControllerTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ControllerState state = MidiControllers.controllerState;
        if (state != null) {
            Map levels = (Map) state.getSnapshotSlot().getValue();
            for (Object value : MidiControllers.connectedDevices.values()) {
                MidiPortState port = (MidiPortState) value;
                if (!port.opened) {
                    MidiControllers.updateDeviceState(port);
                    continue;
                }
                CueLoopState connection = port.connection;
                connection.floatValues.putAll(levels);
                for (Deck deck : (List<Deck>) CueLoopState.DECKS) {
                    String label = connection.getCueLabel(deck);
                    if (label != null) {
                        connection.deckNames.put(deck, label);
                    }
                }
                MidiControllers.sendMessages(port, connection.buildMidiMessages());
            }
        }
        MidiControllers.handler.postDelayed(this, 20L);
    }
}
