package unnamed;

import android.content.Context;

/** The owner view as the embedded-view actions name it; ComposeHostView is one. */
public abstract class OwnerView extends Scope implements LayoutOwner {
    public OwnerView(Context context) {
        super(context);
    }
}
