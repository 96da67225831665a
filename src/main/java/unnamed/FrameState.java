package unnamed;

import android.graphics.Paint;

/**
 * What the jog wheel's drawer keeps from frame to frame: its paint.
 */
public final class FrameState {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
