package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothStatusCodes;

import java.util.ArrayDeque;

/**
 * The scanning phone's link to the host's GATT server (GattManager.session): packets go out as
 * writes without response to the write characteristic, one at a time (ReceiverTask kind 2 queues
 * them). verified once the host has sent anything.
 */
public final class GattSession implements Endpoint {
    public final GattManager owner;
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;
    public final ArrayDeque outgoing = new ArrayDeque();
    public boolean writing;
    public volatile boolean verified;

    public GattSession(GattManager owner, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.owner = owner;
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    @Override
    public boolean send(byte[] data) {
        ReceiverTask task = new ReceiverTask((byte) 2);
        task.first = owner;
        task.second = this;
        task.third = data;
        return owner.handler.post(task);
    }

    /** Writes the oldest queued packet unless a write is under way; 0 is BluetoothStatusCodes.SUCCESS. */
    public void writeNext() {
        if (writing || outgoing.isEmpty()) {
            return;
        }
        writing = gatt.writeCharacteristic(characteristic, (byte[]) outgoing.peekFirst(), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) == BluetoothStatusCodes.SUCCESS;
        if (writing) {
            outgoing.removeFirst();
        }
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
