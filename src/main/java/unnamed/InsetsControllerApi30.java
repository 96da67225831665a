/*
 * On Android API 30 and later, sets system bar appearance and behaviour through the platform
 * WindowInsetsController kept in holder.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerImpl {
    public InsetsControllerApi30(Window window, ControlActionParser controlActionParser) {
        super(window, controlActionParser);
    }

    /**
     * 8 is APPEARANCE_LIGHT_STATUS_BARS. The second argument masks the change to that bit only, so
     * other appearance flags are left as they are.
     */
    @Override
    public final void setLightStatusBar(boolean z) {
        ((WindowInsetsController) this.holder).setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    /**
     * 16 is APPEARANCE_LIGHT_NAVIGATION_BARS, masked the same way so only that flag changes.
     */
    @Override
    public final void setNavigationBarLight(boolean z) {
        ((WindowInsetsController) this.holder).setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    /**
     * 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE. This call only sets the behaviour.
     */
    @Override
    public final void hideSystemBars() {
        ((WindowInsetsController) this.holder).setSystemBarsBehavior(2);
    }
}
