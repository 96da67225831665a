package unnamed;

import android.os.Build;

public abstract class ViewSupport {
    /** The API level the view code runs on. */
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
