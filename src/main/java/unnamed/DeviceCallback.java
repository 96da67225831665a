/*
 * Listens for Android audio device changes. An added device and a removed device are handled the
 * same way: each posts a RouterAction of kind 2 to the router.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Rescans the router's outputs when Android adds or removes audio devices. */
public final class DeviceCallback extends AudioDeviceCallback {
    public final AudioOutputRouter router;

    public DeviceCallback(AudioOutputRouter router) {
        this.router = router;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        rescan();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        rescan();
    }

    private void rescan() {
        // The rescan is queued through router.post instead of run here. Each callback queues its
        // own action, so a burst of device changes queues one rescan per change.
        RouterAction action = new RouterAction((byte) 2);
        action.owner = router;
        router.post(action);
    }
}
