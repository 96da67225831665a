package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;

import java.util.ArrayDeque;

/**
 * One phone connected to the host's GATT server (GattManager.connections). Packets to it go out as
 * notifications of the notify characteristic once it has subscribed, one at a time: the next one
 * after onNotificationSent (DeviceRunnable kind 3). At most 16 wait.
 */
public final class PeerConnection implements Endpoint {
    public final GattManager owner;
    public final BluetoothDevice device;
    public final ArrayDeque outgoing = new ArrayDeque();
    public boolean subscribed;
    public boolean sending;

    public PeerConnection(GattManager owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public boolean send(byte[] data) {
        return owner.handler.post(() -> {
            if (owner.connections.get(device) != this) {
                return;
            }
            outgoing.addLast(data);
            while (outgoing.size() > 16) {
                outgoing.removeFirst();
            }
            sendNext();
        });
    }

    public void sendNext() {
        BluetoothGattServer server = owner.gattServer;
        if (sending || !subscribed || server == null || outgoing.isEmpty()) {
            return;
        }
        // 0 is BluetoothStatusCodes.SUCCESS.
        sending = server.notifyCharacteristicChanged(device, owner.notifyCharacteristic, false, (byte[]) outgoing.removeFirst()) == 0;
    }

    @Override
    public ConnectionType getType() {
        return owner.type;
    }

    @Override
    public Integer getRelayId() {
        return null;
    }
}
