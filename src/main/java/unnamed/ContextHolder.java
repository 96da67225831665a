package unnamed;

import android.content.Context;

/** Holds the application context a ComposeContext hands out. */
public class ContextHolder {
    public Context context;
}
