/*
 * Reports BLE advertising results to its GattManager: success sets the status text shown, failure
 * logs the error code and stops the transport.
 */
package unnamed;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

/** The host's advertising result: visible to phones that scan, or the transport stops. */
public final class AdvertiseCallbackImpl extends AdvertiseCallback {
    public final GattManager owner;

    public AdvertiseCallbackImpl(GattManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        owner.status = "Visible to nearby phones";
    }

    @Override
    public void onStartFailure(int errorCode) {
        Log.w("Tessera", "BLE advertise failed " + errorCode);
        // Posted so that stopTransport runs on the manager's handler rather than inside this
        // callback.
        owner.handler.post(() -> owner.stopTransport("Couldn't start Bluetooth"));
    }
}
