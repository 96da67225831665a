package unnamed;

import android.hardware.camera2.CameraManager;

/** The camera availability callback that CommandTask kinds 10 and 11 unregister. */
public class CameraCallback extends CameraManager.AvailabilityCallback {
}
