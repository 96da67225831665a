package unnamed;

import android.bluetooth.BluetoothGattCallback;

/** The Bluetooth transport's BluetoothGattCallback; its callbacks join with the BLE session classes, not written yet. */
public final class GattCallback extends BluetoothGattCallback {
    public final GattManager owner;

    public GattCallback(GattManager owner) {
        this.owner = owner;
    }
}
