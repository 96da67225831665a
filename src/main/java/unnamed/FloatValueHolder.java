package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;

/**
 * On the transport's handler thread: kind 0, a packet a connected phone wrote, handed to the
 * listener; kind 1, the phone's client config write, which turns its notifications on or off.
 */
public final class FloatValueHolder implements Runnable {
    public final byte kind;
    public GattManager manager;
    public BluetoothDevice device;
    public byte[] value;

    public FloatValueHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        PeerConnection connection = (PeerConnection) manager.connections.get(device);
        if (connection == null) {
            return;
        }
        if (kind == 0) {
            manager.eventSink.onPacket(connection, value);
            return;
        }
        connection.subscribed = Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        connection.sendNext();
    }
}
