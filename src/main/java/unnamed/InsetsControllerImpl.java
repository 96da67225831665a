package unnamed;

import android.view.Window;

/** Shows and hides the system bars of a window through its insets controller (MixedHelper kind 27). */
public class InsetsControllerImpl extends MixedHelper {
    public InsetsControllerImpl(Window window, ControlActionParser parser) {
        super(window, parser);
    }
}
