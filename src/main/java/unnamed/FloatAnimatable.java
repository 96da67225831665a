package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Kind 0: a phone connected to or left the host's GATT server (newState 2 connected, 0
 * disconnected), on the transport's handler thread.
 */
public final class FloatAnimatable implements Runnable {
    public final byte kind;
    public int newState;
    public GattManager manager;
    public BluetoothDevice device;

    public FloatAnimatable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        GattManager transport = this.manager;
        if (newState == 2) {
            if (!transport.connections.containsKey(device)) {
                transport.connections.put(device, new PeerConnection(transport, device));
            }
        } else if (newState == 0) {
            PeerConnection connection = (PeerConnection) transport.connections.remove(device);
            if (connection != null) {
                transport.eventSink.onConnectionClosed(connection);
            }
        }
    }
}
