package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.brariria.app.R;

/**
 * Shared helpers. The view-tree lookups give the owner set on the view or the nearest parent
 * view that has one, or null.
 */
public class ThreadGuard {
    /** Throws unless called on the main thread. */
    public static void checkThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static Object findOwner(View view, int key) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(key);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }

    public static LifecycleOwner findLifecycleOwner(View view) {
        return (LifecycleOwner) findOwner(view, R.id.view_tree_lifecycle_owner);
    }

    public static Object findViewModelStoreOwner(View view) {
        return findOwner(view, R.id.view_tree_view_model_store_owner);
    }

    /** An unsigned channel field, already masked, as a number. */
    public static double channelValue(long value) {
        return value;
    }
}
