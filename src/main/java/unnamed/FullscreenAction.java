package unnamed;

import android.app.Activity;
import android.view.WindowInsetsController;

public final class FullscreenAction implements db0 {
    public Activity activity;
    public int requestedOrientation;
    public n23 windowHolder;

    @Override
    public final void a() {
        // Bring the hidden system bars back and restore the previous orientation.
        WindowInsetsController controller = (WindowInsetsController) ((InsetsControllerApi30) this.windowHolder.T).holder;
        // windowHolder.T must be a bq whose T is the controller. Otherwise a ClassCastException is
        // thrown before the orientation is restored.
        controller.show(519);
        this.activity.setRequestedOrientation(this.requestedOrientation);
    }
}
