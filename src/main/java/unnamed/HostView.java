package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The view that hosts the program's UI tree (ComposeHostView). */
public abstract class HostView extends ViewGroup {
    public HostView(Context context) {
        super(context);
    }
}
