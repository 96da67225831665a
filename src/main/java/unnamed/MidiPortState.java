/*
 * Mutable record for one MIDI device: the device, its output and input ports, the object attached
 * to each port, the connection state, and opened and connecting flags.
 */
package unnamed;

import android.media.midi.MidiDevice;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiOutputPort;

public final class MidiPortState {
    public MidiDevice device;
    public boolean opened;
    public boolean connecting;
    public MidiOutputPort outputPort;
    public MidiInputPort inputPort;
    public MidiOutputReceiver outputOwner;
    public CueSource inputPortOwner;
    public CueLoopState connection;
}
