/*
 * Runnable that replays one Camera2 capture callback with the stored session, request, timestamp
 * and frame number. Kind 0 calls onCaptureStarted and any other kind calls onReadoutStarted.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureCallbackTask implements Runnable {

    public final byte kind;
    public CameraCaptureSession session;
    public CaptureRequest request;
    public CaptureCallbackHolder callbackHolder;
    public long frameNumber;
    public long timestampNs;

    public CaptureCallbackTask(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every field must be set before run; a null callbackHolder throws NullPointerException.
        switch (this.kind) {
            case 0: {
                CaptureCallbackHolder holder = this.callbackHolder;
                CameraCaptureSession session = this.session;
                CaptureRequest request = this.request;
                long timestampNs2 = this.timestampNs;
                long frameNumber2 = this.frameNumber;
                // The timestamp is passed before the frame number, matching the order of the
                // CaptureCallback methods.
                holder.callback.onCaptureStarted(session, request, timestampNs2, frameNumber2);
                return;
            }
            default: {
                CaptureCallbackHolder holder = this.callbackHolder;
                CameraCaptureSession session = this.session;
                CaptureRequest request = this.request;
                long timestampNs2 = this.timestampNs;
                long frameNumber = this.frameNumber;
                holder.callback.onReadoutStarted(session, request, timestampNs2, frameNumber);
                return;
            }
        }
    }

}
