package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    /** The insets of the view's window, or null while it has none. */
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets root = view.getRootWindowInsets();
        return root == null ? null : WindowInsetsCompat.toCompat(null, root);
    }
}
