package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 1: Bluetooth turning on or off, heard on the transport's handler thread: on starts the
 * transport again (AdvertiseTask 3), off stops it as "Bluetooth is off" (AdvertiseTask 6).
 */
public final class StateReceiver extends BroadcastReceiver {
    public final GattManager owner;
    public final byte kind;

    public StateReceiver(GattManager owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            AdvertiseTask task = new AdvertiseTask((byte) (state == BluetoothAdapter.STATE_ON ? 3 : 6));
            task.owner = owner;
            task.run();
        }
    }
}
