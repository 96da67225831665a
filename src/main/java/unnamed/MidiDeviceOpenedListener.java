/*
 * Callback for an asynchronous MIDI device open. If the device id could still be removed from
 * MidiControllers.openedDevices, it opens the first output-type port and the first input-type
 * port. It connects the output port to a MidiOutputReceiver and bundles device, ports and
 * controllerRef into a MidiPortState, which it registers in connectedDevices before refreshing
 * devices and updating state. If the id was already gone, a device that did open is closed
 * instead. The first successful registration also posts a ControllerTask once.
 */
package unnamed;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.util.Log;

import java.lang.invoke.VarHandle;

public final class MidiDeviceOpenedListener implements MidiManager.OnDeviceOpenedListener {
    public MidiDeviceInfo deviceInfo;
    public String deviceName;
    public CueSource controllerRef;

    @Override
    public final void onDeviceOpened(MidiDevice midiDevice) {
        MidiDeviceInfo deviceInfo = this.deviceInfo;
        String deviceName = this.deviceName;
        CueSource controllerRef = this.controllerRef;

        if (MidiControllers.openedDevices.remove(deviceInfo.getId())) {
            // The id is already out of openedDevices at this point, so a failed open is only
            // logged and nothing is registered.
            if (midiDevice == null) {
                Log.w("Controllers", "couldn't open ".concat(deviceName));
                return;
            }

            MidiDeviceInfo.PortInfo[] portInfos = deviceInfo.getPorts();
            MidiDeviceInfo.PortInfo outputPortInfo = null;
            for (MidiDeviceInfo.PortInfo portInfo : portInfos) {
                // Type 2 is MidiDeviceInfo.PortInfo.TYPE_OUTPUT; only the first match is opened,
                // and with none the output port stays null.
                if (portInfo.getType() == 2) {
                    outputPortInfo = portInfo;
                    break;
                }
            }
            MidiOutputPort outputPort = outputPortInfo != null ? midiDevice.openOutputPort(outputPortInfo.getPortNumber()) : null;

            portInfos = deviceInfo.getPorts();
            MidiDeviceInfo.PortInfo inputPortInfo = null;
            for (MidiDeviceInfo.PortInfo portInfo : portInfos) {
                // Type 1 is MidiDeviceInfo.PortInfo.TYPE_INPUT, again taking the first match only.
                if (portInfo.getType() == 1) {
                    inputPortInfo = portInfo;
                    break;
                }
            }
            MidiInputPort inputPort = inputPortInfo != null ? midiDevice.openInputPort(inputPortInfo.getPortNumber()) : null;

            q22 opened = new q22();
            MidiOutputReceiver receiver = null;
            // A receiver exists only when an output port opened, so outputOwner may be null.
            if (outputPort != null) {
                receiver = new MidiOutputReceiver(opened);
                outputPort.connect(receiver);
            }
            MidiPortState portState = new MidiPortState();
            portState.device = midiDevice;
            portState.inputPortOwner = controllerRef;
            portState.inputPort = inputPort;
            portState.outputPort = outputPort;
            portState.outputOwner = receiver;
            portState.connection = new CueLoopState(controllerRef);
            // The fence orders the MidiPortState field writes before the state is published
            // through opened.T.
            VarHandle.storeStoreFence();
            opened.T = portState;
            Object connected = opened.T;
            if (connected == null) {
                k2.f0("opened");
                throw null;
            }
            MidiControllers.connectedDevices.put(deviceInfo.getId(), (MidiPortState) connected);
            Log.i("Controllers", "opened " + deviceName + " as " + controllerRef.name);
            // Runs after the put, so the refresh already sees the new entry.
            MidiControllers.refreshDevices();
            Object updated = opened.T;
            if (updated == null) {
                k2.f0("opened");
                throw null;
            }
            MidiControllers.updateDeviceState((MidiPortState) updated);
            // The static initialized flag lets the ControllerTask be posted once across all opens.
            if (!MidiControllers.initialized) {
                MidiControllers.initialized = true;
                MidiControllers.handler.post(new ControllerTask((byte) 0));
            }
        } else {
            // This open is no longer wanted, so the device is closed; any Throwable from close is
            // caught and passed to tu1.b.
            try {
                if (midiDevice != null) {
                    midiDevice.close();
                }
            } catch (Throwable th) {
                tu1.b(th);
            }
        }
    }
}
