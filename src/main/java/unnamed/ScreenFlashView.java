package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Full-screen view that lights the screen for a front-camera flash. */
public class ScreenFlashView extends View {
    public Window window;

    public ScreenFlashView(Context context) {
        super(context);
    }

    /** Sets the window's screen brightness to the flash level. */
    public static void updateFlash(ScreenFlashView view, float brightness) {
        Window window = view.window;
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }
}
