package unnamed;

import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single Runnable type whose byte kind selects the action.
 */
public final class RunnableTask2 implements Runnable {
    public final byte kind;
    public MidiManager midiManager;
    public Object target;

    public RunnableTask2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // Devices attached before the callback was registered get no onDeviceAdded.
                MidiManager manager = midiManager;
                for (MidiDeviceInfo info : manager.getDevices()) {
                    MidiControllers.openDevice(manager, info);
                }
                return;
            }
            case 22: {
                // LAN discovery's cleanup after stop, queued behind its other work.
                ((NsdDiscovery) target).reset("Stopped");
                return;
            }
            default: {
                // The main thread answers the freeze watch's ping.
                ((AtomicBoolean) target).set(true);
                return;
            }
        }
    }
}
