package unnamed;

import androidx.camera.core.impl.Quirk;

/** Camera quirk: the capture session is closed when video recording stops (StateTask's device checks). */
public final class CloseCaptureSessionOnVideoQuirk implements Quirk {
}
