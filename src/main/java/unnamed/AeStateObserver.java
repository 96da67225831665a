/*
 * Completes the target deferred with 0 once a capture result shows auto-exposure settled and
 * exposure compensation at zero. Each frame's metadata is read for the AE state and the
 * compensation value, and the observer may run for many frames; kotlinx
 * CompletableDeferred.complete only takes effect the first time.
 */
package unnamed;
import kotlinx.coroutines.CompletableDeferred;

import android.hardware.camera2.CaptureResult;

public final class AeStateObserver implements CaptureCallbackListenerBase {
    public CompletableDeferred target;

    @Override // unnamed.CaptureCallbackListenerBase
    public final void onResult(Frame2 frame2, long j, FrameHolder frame) {
        CompletableDeferred sink = this.target;
        Integer zero = 0;
        FrameMetadata metadata = (FrameMetadata) frame.metadata;
        Integer aeState = metadata.captureResult.get(CaptureResult.CONTROL_AE_STATE);
        Integer compensation = metadata.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (aeState != null && compensation != null) {
            int intValue = aeState;
            // Android's AE states 2, 3 and 4 are CONVERGED, LOCKED and FLASH_REQUIRED; any other
            // state, or a nonzero compensation, leaves the deferred pending.
            if ((intValue == 2 || intValue == 3 || intValue == 4) && compensation.intValue() == 0) {
                sink.complete(zero);
                return;
            }
        } else if (compensation != null && compensation.intValue() == 0) {
            // This branch runs when either key is missing, but it completes only when the AE state
            // is absent and compensation is reported as 0.
            sink.complete(zero);
        }
    }
}
