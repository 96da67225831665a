package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The WindowInsetsCompat, as the gesture kind names it. */
public interface WindowInsetsWrapper {
    static WindowInsetsWrapper wrap(View view, WindowInsets insets) {
        return WindowInsetsCompat.toCompat(view, insets);
    }
}
