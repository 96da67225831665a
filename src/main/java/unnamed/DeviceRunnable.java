package unnamed;

import android.bluetooth.BluetoothDevice;

/** Kind 3: a notification to device went out, so its next queued packet may follow. */
public final class DeviceRunnable implements Runnable {
    public final byte kind;
    public GattManager manager;
    public BluetoothDevice device;

    public DeviceRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        PeerConnection connection = (PeerConnection) manager.connections.get(device);
        if (connection != null) {
            connection.sending = false;
            connection.sendNext();
        }
    }
}
