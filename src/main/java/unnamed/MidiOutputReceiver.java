package unnamed;

import android.media.midi.MidiReceiver;

/**
 * Receives what a controller sends from its output port. Turning that input into commands
 * (MidiControllers.applyCommands) is not written yet, so the bytes are dropped.
 */
public final class MidiOutputReceiver extends MidiReceiver {
    public final q22 opened;

    public MidiOutputReceiver(q22 opened) {
        this.opened = opened;
    }

    @Override
    public void onSend(byte[] msg, int offset, int count, long timestamp) {
    }
}
