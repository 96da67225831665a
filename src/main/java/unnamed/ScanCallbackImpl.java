package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/** The scanning phone's results for the host's service, handled on the transport's handler (ReceiverTask kind 4). */
public final class ScanCallbackImpl extends ScanCallback {
    public final GattManager owner;

    public ScanCallbackImpl(GattManager owner) {
        this.owner = owner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        ReceiverTask task = new ReceiverTask((byte) 4);
        task.first = owner;
        task.second = result;
        task.third = this;
        owner.handler.post(task);
    }
}
