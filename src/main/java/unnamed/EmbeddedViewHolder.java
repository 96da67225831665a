package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The view group that hosts an embedded Android view inside the node tree. */
public abstract class EmbeddedViewHolder extends ViewGroup {
    /** Set by the owner; called back by the holder's actions. */
    public ActionHandler callback;

    public EmbeddedViewHolder(Context context) {
        super(context);
    }
}
