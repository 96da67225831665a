/*
 * Handles MIDI device hot-plug events from MidiManager. An added device is passed to
 * MidiControllers.openDevice. For a removed device, its id is dropped from MidiControllers' shared
 * tables and pending parameter messages are flushed into the controller. Its receiver is then
 * disconnected, its output port, input port and device are closed, and finally the device list is
 * refreshed.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;

import java.util.ArrayList;

public final class MidiDeviceCallback extends MidiManager.DeviceCallback {
    public final MidiManager midiManager;

    public MidiDeviceCallback(MidiManager midiManager) {
        this.midiManager = midiManager;
    }

    @Override
    public final void onDeviceAdded(MidiDeviceInfo midiDeviceInfo) {
        // getClass acts as a null check on the device info.
        midiDeviceInfo.getClass();
        Context context = MidiControllers.appContext;
        MidiControllers.openDevice(this.midiManager, midiDeviceInfo);
    }

    @Override
    public final void onDeviceRemoved(MidiDeviceInfo midiDeviceInfo) {
        Object disconnectResult;
        midiDeviceInfo.getClass();
        Context context = MidiControllers.appContext;
        int id = midiDeviceInfo.getId();
        MidiControllers.openedDevices.remove(id);
        // A device that was never connected returns early. No teardown or refreshDevices happens
        // in that case.
        MidiPortState remove = (MidiPortState) MidiControllers.connectedDevices.remove(Integer.valueOf(id));
        if (remove == null) {
            return;
        }
        MidiOutputPort midiOutputPort = remove.outputPort;
        // Pending messages are flushed only if the port was opened and a controller state exists.
        if (remove.opened) {
            ControllerState midiController = MidiControllers.controllerState;
            if (midiController != null) {
                // Flush whatever is still pending for the removed device
                ArrayList pendingNoteOns = remove.connection.flushPending(System.nanoTime() / 1000);
                int size = pendingNoteOns.size();
                int i = 0;
                // Each pending ParameterCommand is applied in list order, with its control, value,
                // immediate flag and time.
                while (i < size) {
                    Object obj = pendingNoteOns.get(i);
                    i++;
                    ParameterCommand midiMessage = (ParameterCommand) obj;
                    midiController.setParameter(midiMessage.control, midiMessage.value, midiMessage.immediate, midiMessage.time);
                }
            }
        }
        remove.connecting = true;
        MidiOutputReceiver midiReceiver = remove.outputOwner;
        // A disconnect error is turned into a Kotlin Result failure and handed to
        // ResultChecks.throwOnFailure. With no output port, null is handed over instead.
        if (midiReceiver != null) {
            if (midiOutputPort != null) {
                try {
                    midiOutputPort.disconnect(midiReceiver);
                    disconnectResult = Unit.INSTANCE;
                } catch (Throwable th) {
                    disconnectResult = ResultKt.createFailure(th);
                }
            } else {
                disconnectResult = null;
            }
            ResultChecks.throwOnFailure(disconnectResult);
        }
        // Close errors are wrapped and the result is discarded. Each close is attempted on its
        // own, and a failure does not stop the later closes or the refresh.
        if (midiOutputPort != null) {
            try {
                midiOutputPort.close();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
        try {
            MidiInputPort midiInputPort = remove.inputPort;
            if (midiInputPort != null) {
                midiInputPort.close();
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        try {
            remove.device.close();
        } catch (Throwable th4) {
            ResultKt.createFailure(th4);
        }
        // Runs only after every port and the device have been handled.
        MidiControllers.refreshDevices();
    }
}
