package unnamed;

import android.bluetooth.le.AdvertiseCallback;

/** The Bluetooth transport's AdvertiseCallback; its callbacks join with the BLE session classes, not written yet. */
public final class AdvertiseCallbackImpl extends AdvertiseCallback {
    public final GattManager owner;

    public AdvertiseCallbackImpl(GattManager owner) {
        this.owner = owner;
    }
}
