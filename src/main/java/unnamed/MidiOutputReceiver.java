package unnamed;

import android.media.midi.MidiReceiver;

import java.util.ArrayList;

/**
 * Receives what a controller sends from its output port. Each three-byte channel message (a note
 * off counts as a note on at 0) becomes a MidiEvent, which SwitchFunction2's MIDI kind runs against
 * the port's CueLoopState on the controllers thread; MidiControllers.applyCommands then sends the
 * controller's new lights and applies the commands. opened holds the MidiPortState once it is set up.
 */
public final class MidiOutputReceiver extends MidiReceiver {
    public final q22 opened;

    public MidiOutputReceiver(q22 opened) {
        this.opened = opened;
    }

    @Override
    public void onSend(byte[] msg, int offset, int count, long timestamp) {
        ArrayList received = new ArrayList();
        for (int i = offset; i + 2 < offset + count; i += 3) {
            int status = msg[i] & 0xff;
            if (status < 0x80 || status >= 0xf0) {
                continue;
            }
            MidiEvent event = new MidiEvent();
            event.channel = status < 0x90 ? status + 0x10 : status;
            event.number = msg[i + 1] & 0x7f;
            event.value = status < 0x90 ? 0 : msg[i + 2] & 0x7f;
            received.add(event);
        }
        // Times are in microseconds, as updateDeviceState sets them.
        final long time = timestamp / 1000L;
        MidiControllers.handler.post(() -> {
            MidiPortState port = (MidiPortState) opened.T;
            if (port == null || port.connecting) {
                return;
            }
            ArrayList commands = new ArrayList();
            ArrayList messages = new ArrayList();
            SwitchFunction2 input = new SwitchFunction2((byte) 1);
            input.target = port.connection;
            input.time = time;
            input.payload = commands;
            input.extra = messages;
            for (Object event : received) {
                input.invoke(event);
            }
            MidiControllers.applyCommands(port, new MixedHelper(commands, messages));
        });
    }
}
