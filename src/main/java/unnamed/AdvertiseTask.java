/*
 * Runs one action on a shared GattManager, picked by the kind byte fixed at construction; owner
 * must be set before run, since every branch reads it. Kinds 2, 3 and 5 just call beginTransport,
 * 0 restarts scanning, 1 tears the manager down once, 4 starts BLE advertising, and any other kind
 * stops the transport with "Bluetooth is off". Kinds 0, 1 and 4 do nothing once owner.connected is
 * true.
 */
package unnamed;
import kotlin.ResultKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.ParcelUuid;

public final class AdvertiseTask implements Runnable {
    public final byte kind;

    public GattManager owner;

    public AdvertiseTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (!this.owner.connected && this.owner.running && !this.owner.ready) {
                    this.owner.startScan();
                }
                break;
            case 1:
                if (!this.owner.connected) {
                    // Set first, so any later kind 0, 1 or 4 task sees true and skips its work.
                    this.owner.connected = true;

                    try {
                        this.owner.context.unregisterReceiver(this.owner.stateReceiver);
                    } catch (Throwable e) {
                        // The failure value is discarded, so an unregister error does not stop the
                        // rest of the shutdown.
                        ResultKt.createFailure(e);
                    }

                    this.owner.stopTransport("Stopped");
                    // quitSafely lets messages already queued on the thread run before its looper
                    // exits.
                    this.owner.handlerThread.quitSafely();
                }
                break;
            case 2:
                this.owner.beginTransport();
                break;
            case 3:
                this.owner.beginTransport();
                break;
            case 4:
                if (!this.owner.connected) {
                    final BluetoothAdapter adapter = this.owner.bluetoothAdapter;
                    final BluetoothLeAdvertiser advertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
                    // A missing adapter and a null advertiser, as when Bluetooth is off, end the
                    // same way.
                    if (advertiser == null) {
                        this.owner.status = "Can't advertise on this device";
                        break;
                    }

                    final AdvertiseSettings settings = new AdvertiseSettings.Builder()
                        .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                        .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                        .setConnectable(true)
                        .build();

                    final AdvertiseData advertiseData = new AdvertiseData.Builder()
                        .addServiceUuid(new ParcelUuid(GattManager.SERVICE_UUID))
                        .setIncludeDeviceName(false)
                        .build();

                    // The scan response repeats the service UUID with owner.publicKey as its
                    // service data; neither packet includes the device name.
                    final AdvertiseData scanResponse = new AdvertiseData.Builder()
                        .addServiceData(new ParcelUuid(GattManager.SERVICE_UUID), this.owner.publicKey)
                        .setIncludeDeviceName(false)
                        .build();

                    advertiser.startAdvertising(settings, advertiseData, scanResponse, this.owner.advertiseCallback);
                }
                break;
            case 5:
                this.owner.beginTransport();
                break;
            default:
                this.owner.stopTransport("Bluetooth is off");
                break;
        }
    }
}
