/*
 * Forwards the camera's low-light boost state from each capture result to a LowLightController. It
 * does nothing below API 35, when the controller has no callback or is disabled, or when the
 * result lacks the key.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostListener implements CaptureCallbackListenerBase {
  public LowLightController lowLightController;

  @Override
  public final void onCaptureResult(Frame2 frame, long frameNumber, FrameContext result) {
    Integer v;
    LowLightController controller = this.lowLightController;
    if (Build.VERSION.SDK_INT < 35) return;
    if (controller.callback == null || !controller.enabled) return;

    FrameMetadata metadata = (FrameMetadata) result.metadata;
    CaptureResult.Key<Integer> key = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
    key.getClass();
    metadata.getClass();

    v = (Integer) metadata.captureResult.get(key);
    if (v == null) return;
    int state = v.intValue();

    // State 1 is passed on as 1 and any other state as 0, together with the controller's
    // boostTarget.
    controller.applyState(controller.boostTarget, state == 1 ? 1 : 0);
  }
}
