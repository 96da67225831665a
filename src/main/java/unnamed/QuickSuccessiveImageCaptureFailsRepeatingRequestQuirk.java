package unnamed;

import androidx.camera.core.impl.Quirk;

/** Camera quirk: quick successive image captures fail the repeating request (StateTask's device checks). */
public final class QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk implements Quirk {
}
