/*
 * GATT server callback that handles binder events for a GattManager. Write requests are
 * acknowledged at once with status 0 when the client asks for a response and a server exists. Each
 * relevant event is then packed with the manager and device into a task. That task is posted to
 * the manager's Handler, so all processing happens on that handler's thread in posting order.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;

import java.lang.invoke.VarHandle;

public final class GattServerCallbackImpl extends BluetoothGattServerCallback {
    public final GattManager gattManager;

    public GattServerCallbackImpl(GattManager bluetoothLeTransport) {
        this.gattManager = bluetoothLeTransport;
    }

    @Override
    public final void onCharacteristicWriteRequest(BluetoothDevice bluetoothDevice, int requestId, BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] bArr) {
        // These getClass calls throw NullPointerException on a null argument before any work is
        // done.
        bluetoothDevice.getClass();
        bluetoothGattCharacteristic.getClass();
        bArr.getClass();
        GattManager transport = this.gattManager;
        // The success response goes out before the payload is checked, so a write that is later
        // dropped is still acknowledged.
        if (responseNeeded) {
            BluetoothGattServer bluetoothGattServer = transport.gattServer;
            if (bluetoothGattServer != null) {
                bluetoothGattServer.sendResponse(bluetoothDevice, requestId, 0, 0, null);
            }
        }
        // Only a single, non-prepared write at offset 0 of at most 160 bytes to the write
        // characteristic is processed; a 161-byte write is acknowledged but ignored.
        if (Objects2.areEqual(bluetoothGattCharacteristic.getUuid(), GattManager.WRITE_CHARACTERISTIC_UUID) && !preparedWrite && offset == 0 && bArr.length <= 160) {
            Handler handler = transport.handler;
            // Variant 0 of this task carries characteristic-write data.
            FloatValueHolder task = new FloatValueHolder((byte) 0);
            task.manager = transport;
            task.device = bluetoothDevice;
            task.value = bArr;
            // Ensures the task's fields are visible to the handler thread before it is posted.
            VarHandle.storeStoreFence();
            handler.post(task);
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothDevice bluetoothDevice, int status, int newState) {
        bluetoothDevice.getClass();
        GattManager transport = this.gattManager;
        Handler handler = transport.handler;
        // Every state change is posted with its new state; the status argument is not forwarded.
        FloatAnimatable task = new FloatAnimatable((byte) 0);
        task.newState = newState;
        task.manager = transport;
        task.device = bluetoothDevice;
        VarHandle.storeStoreFence();
        handler.post(task);
    }

    @Override
    public final void onDescriptorWriteRequest(BluetoothDevice bluetoothDevice, int requestId, BluetoothGattDescriptor bluetoothGattDescriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] bArr) {
        bluetoothDevice.getClass();
        bluetoothGattDescriptor.getClass();
        bArr.getClass();
        GattManager transport = this.gattManager;
        if (responseNeeded) {
            BluetoothGattServer bluetoothGattServer = transport.gattServer;
            if (bluetoothGattServer != null) {
                bluetoothGattServer.sendResponse(bluetoothDevice, requestId, 0, 0, null);
            }
        }
        // Writes to any other descriptor are acknowledged above but go no further.
        if (!Objects2.areEqual(bluetoothGattDescriptor.getUuid(), GattManager.CLIENT_CONFIG_DESCRIPTOR_UUID)) {
            return;
        }
        Handler handler = transport.handler;
        // Variant 1 carries the client-config descriptor value, so subscription changes are
        // handled separately from data writes.
        FloatValueHolder task = new FloatValueHolder((byte) 1);
        task.manager = transport;
        task.device = bluetoothDevice;
        task.value = bArr;
        VarHandle.storeStoreFence();
        handler.post(task);
    }

    @Override
    public final void onNotificationSent(BluetoothDevice bluetoothDevice, int status) {
        bluetoothDevice.getClass();
        GattManager transport = this.gattManager;
        Handler handler = transport.handler;
        // Only the device is forwarded; the send status is dropped.
        DeviceRunnable task = new DeviceRunnable((byte) 3);
        task.manager = transport;
        task.device = bluetoothDevice;
        VarHandle.storeStoreFence();
        handler.post(task);
    }

    @Override
    public final void onServiceAdded(int status, BluetoothGattService bluetoothGattService) {
        bluetoothGattService.getClass();
        GattManager transport = this.gattManager;
        Handler handler = transport.handler;
        // Only the manager is passed on; neither the status nor the service reaches the task.
        AdvertiseTask task = new AdvertiseTask((byte) 4);
        task.owner = transport;
        VarHandle.storeStoreFence();
        handler.post(task);
    }
}
