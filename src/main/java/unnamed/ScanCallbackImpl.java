package unnamed;

import android.bluetooth.le.ScanCallback;

/** The Bluetooth transport's ScanCallback; its callbacks join with the BLE session classes, not written yet. */
public final class ScanCallbackImpl extends ScanCallback {
    public final GattManager owner;

    public ScanCallbackImpl(GattManager owner) {
        this.owner = owner;
    }
}
