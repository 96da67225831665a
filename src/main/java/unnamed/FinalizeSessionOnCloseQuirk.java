package unnamed;

import androidx.camera.core.impl.Quirk;

/** Camera quirk: the capture session is finalized when the camera closes (StateTask's device checks). */
public final class FinalizeSessionOnCloseQuirk implements Quirk {
}
