/*
 * Installs an insets listener on a view. With a callback, it uses a new InsetsDispatchListener
 * built from the view and callback. Without one, it uses the listener stored in the view's
 * animation-callback tag. Nothing is installed when the compat dispatch tag is already set.
 */
package unnamed;

import android.view.View;

import com.brariria.app.R;

public abstract class WindowInsetsHelper {
    public static void installInsetsCallback(View view, AnimationCallback callback) {
        InsetsDispatchListener dispatchListener = null;

        if (callback != null)
            dispatchListener = new InsetsDispatchListener(view, callback);

        if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {

            if (dispatchListener != null) {
                view.setOnApplyWindowInsetsListener(dispatchListener);
            } else {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
            }
        }

    }
}
