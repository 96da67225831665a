package unnamed;

import android.graphics.Canvas;
import android.view.ScrollCaptureSession;
import android.view.Surface;
import android.view.View;
import androidx.compose.ui.unit.IntRect;

/** Scroll capture of a view: draws the requested area of the view into the session's surface. */
public final class ScrollCaptureHandler {
    public final View view;

    public ScrollCaptureHandler(View view) {
        this.view = view;
    }

    /** Returns the bounds captured, the requested area clipped to the view. */
    public final Object captureArea(ScrollCaptureSession session, IntRect area, Object continuation) {
        IntRect captured = new IntRect(Math.max(area.getLeft(), 0), Math.max(area.getTop(), 0),
            Math.min(area.getRight(), view.getWidth()), Math.min(area.getBottom(), view.getHeight()));
        if (captured.getRight() <= captured.getLeft() || captured.getBottom() <= captured.getTop()) {
            return IntRect.Companion.getZero();
        }
        Surface surface = session.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        try {
            canvas.translate(-captured.getLeft(), -captured.getTop());
            view.draw(canvas);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
        return captured;
    }
}
