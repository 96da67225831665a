/*
 * Acts as three one-argument callbacks for an embedded view holder, chosen by id: 0 stores the
 * argument as the holder's callback, 1 detaches the holder from an owner view, and any other id
 * routes a motion event into the holder, which must be set first.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class AndroidViewAction implements Function1 {
    public EmbeddedViewHolder holder;
    public final byte id;

    public AndroidViewAction(final byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.id) {
            default: {
                final MotionEvent motionEvent = (MotionEvent)o;
                // Masked actions 0 to 6 are MotionEvent's touch actions, down through pointer up;
                // hover, scroll and the rest take generic-motion dispatch.
                switch (motionEvent.getActionMasked()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        return this.holder.dispatchTouchEvent(motionEvent);
                    }
                    default: {
                        return this.holder.dispatchGenericMotionEvent(motionEvent);
                    }
                }
            }
            case 1: {
                OwnerView ownerView = (OwnerView)o;
                if (!(ownerView instanceof OwnerView)) {
                    ownerView = null;
                }
                if (ownerView != null) {
                    ownerView.getAndroidViewsHandler$ui().removeViewInLayout(this.holder);
                    // Removes the holder from the holder-to-node map and uses the node that
                    // removal returns as the key removed from the node-to-holder map, so both maps
                    // stay in step.
                    TypeCasts.asMutableMap(ownerView.getAndroidViewsHandler$ui().getLayoutNodeToHolder()).remove(ownerView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(this.holder));
                    this.holder.setImportantForAccessibility(0);
                }
                this.holder.removeAllViewsInLayout();
                return UnitValue.INSTANCE;
            }
            case 0: {
                this.holder.callback = (ActionHandler)o;
                return UnitValue.INSTANCE;
            }
        }
    }
}
